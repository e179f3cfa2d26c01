/*
 * Logs errors at error level under one tag; a null message is logged as an empty string.
 */
package bramerex.ru.fitnesskit.error

import android.util.Log

class ErrorHandler {

    fun handle(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun handle(message: String?) {
        Log.e(TAG, message ?: "")
    }

    companion object {
        const val TAG = "ErrorHandler"
    }
}
