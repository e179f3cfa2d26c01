package bramerex.ru.fitnesskit.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Lets the user pick an image for the fragment and gives back its uri. */
class ImageExtractor(private val fragment: Fragment) {

    /**
     * The pick result comes back to the fragment's onActivityResult, which has to pass it on to
     * this class.
     */
    fun beginCrop() {
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE)
    }

    /**
     * Returns null for another request code, for a cancelled pick, or for a result without data.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Uri? =
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) data?.data else null

    companion object {
        const val REQUEST_CODE = 9162
    }
}
