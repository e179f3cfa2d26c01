/*
 * Activity base that writes a warning-level log entry for each lifecycle callback it overrides,
 * always after delegating to the superclass, so the order of events can be followed in logcat.
 */
package bramerex.ru.fitnesskit.base

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

open class LogActivity: BaseActivity() {

    companion object {
        /**
         * One fixed tag shared by all subclasses, so entries do not show which concrete activity
         * produced them.
         */
        private const val TAG = "LogActivity"
    }

    /**
     * Calling super first keeps the BaseActivity and platform setup intact; the log line only
     * marks that the step ran.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.w(TAG, "onCreate")
    }

    override fun onStart() {
        super.onStart()
        Log.w(TAG, "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        Log.w(TAG, "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Log.w(TAG, "onResume")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Log.w(TAG, "onPostCreate")
    }

    override fun onPostResume() {
        super.onPostResume()
        Log.w(TAG, "onPostResume")
    }

    override fun onPause() {
        super.onPause()
        Log.w(TAG, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.w(TAG, "onStop")
    }

    /**
     * Fires only when the activity declares it handles the change itself; otherwise the change
     * appears as the usual teardown and a fresh onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.w(TAG, "onConfigurationChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.w(TAG, "onDestroy")
    }
}
