/*
 * Runs a passport check screen: the user picks a passport photo from the camera or the gallery,
 * types an address, and the presenter is asked to save and verify both. A tap on either photo area
 * opens a source dialog, which checks the runtime permission and then starts the camera or picker
 * activity. The result comes back through onActivityResult, which sets currentPhotoPath, and
 * updateView then shows the image. The Proceed button acts on three shared flags, in this order:
 * passportVerified, then isNeedToTryAgain, then whether a photo path exists. The presenter
 * callbacks near the end set those flags and change the button text, border and status line.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.verification_passport.VerificationPassportAssembler
import bramerex.ru.fitnesskit.modules.verification_passport.presenter.VerificationPassportPresenter
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.DefaultTextView

class VerificationPassportFragment : BaseFragment<VerificationPassportPresenter>(), VerificationPassportView {

  companion object {
    /**
     * Bundle key that newInstance writes the prepayment data under and getPrePaymentInfo reads it
     * back from.
     */
    const val PREPAYMENT_DATA_ARG = "PREPAYMENT_DATA_ARG"

    /**
     * A null prePaymentData is stored as given, so getPrePaymentInfo later returns null for it.
     */
    fun newInstance(prePaymentData: PrePaymentData?): VerificationPassportFragment =
        VerificationPassportFragment().also {
          val args = Bundle()
          args.putParcelable(PREPAYMENT_DATA_ARG, prePaymentData)
          it.arguments = args
        }
  }

  /**
   * Set by passportNotVerified and cleared by passportSuccessfulVerified or
   * uploadPassportDataAgain; while true, Proceed resets the screen instead of sending.
   */
  private var isNeedToTryAgain = false
  /**
   * Only passportSuccessfulVerified writes this, and it never sets it back to false, so once
   * verified every Proceed tap opens prepayment.
   */
  private var passportVerified = false
  /**
   * Empty means no photo is chosen. createImageFile fills it before the camera starts, and
   * fetchGalleryImageFilePath fills it after a gallery pick.
   */
  private var currentPhotoPath: String = ""
  /**
   * Copy of currentPhotoPath taken just before a capture, so a cancelled capture can put the
   * earlier photo back.
   */
  private var photoPathBeforeCapture: String = ""

  override fun initPresenter() {
    VerificationPassportAssembler().assemble(this)
  }

  override fun requestData() {

  }

  override fun getLayoutResource(): Int = R.layout.verification_passport_fragment

  override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
    super.initViewsKotlin(view, savedInstanceState)

    val drawable = requireView().findViewById<ImageView>(R.id.ivVerificationArrow).getDrawable()
    DrawableCompat.setTint(drawable, Settings.PRIMARY_TEXT_COLOR)

    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoAreaPlaceholder).setOnClickListener {
      showSelectPhotoSourceDialog()
    }
    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoArea).setOnClickListener {
      showSelectPhotoSourceDialog()
    }

    // The branch order matters: after a failed check, isNeedToTryAgain is true and
    // passportVerified is false, so a tap resets the screen rather than sending the same photo
    // again.
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).setOnClickListener {
      if (passportVerified) {
        presenter.openPrepayment()
      } else if (isNeedToTryAgain) {
        uploadPassportDataAgain()
      } else if (currentPhotoPath.isNotEmpty()) {
        // If the field's text is null, the tap does nothing and no toast is shown.
        requireView().findViewById<AppCompatEditText>(R.id.etPassportAddress).text?.let {
          if (it.isNotEmpty()) {
            presenter.savePassport(currentPhotoPath, it.toString())
          } else {
            Toast.makeText(requireContext(), getString(R.string.verification_passport_toast_input_address), Toast.LENGTH_LONG).show()
          }
        }
      } else {
        Toast.makeText(requireContext(), getString(R.string.verification_passport_select_photo_same_passport), Toast.LENGTH_LONG).show()
      }
    }
  }

  private fun showSelectPhotoSourceDialog() {
    val dialogLayoutView = LayoutInflater.from(requireContext()).inflate(R.layout.verification_select_passport_dialog, null)
    val dialog = AlertDialog.Builder(requireContext()).setView(dialogLayoutView).show()
    dialogLayoutView.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
      // The dialog closes in both branches. When the camera permission is missing, capture starts
      // later from onRequestPermissionsResult, and only if the permission is granted.
      if (ContextCompat.checkSelfPermission(requireActivity(),
              Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(arrayOf(Manifest.permission.CAMERA),
            19)
      } else {
        dispatchTakePictureIntent()
      }
      dialog.dismiss()
    }

    // Same pattern as the camera option, with read-storage permission under request code 20.
    dialogLayoutView.findViewById<TextView>(R.id.tvGallery).setOnClickListener {
      if (ContextCompat.checkSelfPermission(requireActivity(),
              Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE),
            20
        )
      } else {
        dispatchGalleryPictureIntent()
      }
      dialog.dismiss()
    }
  }

  /**
   * The codes 19 and 20 must match the ones passed to requestPermissions above. Only the first
   * result is checked, and an empty array or a denial starts nothing.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                          grantResults: IntArray) {
    when (requestCode) {
      19 -> {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          dispatchTakePictureIntent()
        }
      }
      20 -> {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          dispatchGalleryPictureIntent()
        }
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  private val REQUEST_IMAGE_GALLERY = 7
  private fun dispatchGalleryPictureIntent() {
    val photoPickerIntent = Intent()
    photoPickerIntent.type = "image/*"
    photoPickerIntent.action = Intent.ACTION_GET_CONTENT
    // A chooser wraps ACTION_GET_CONTENT so the user picks which app supplies the image; the
    // result returns under REQUEST_IMAGE_GALLERY.
    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"),
        REQUEST_IMAGE_GALLERY)
  }

  /**
   * Both sources end in updateView. A cancelled gallery pick gives null data, so
   * fetchGalleryImageFilePath does nothing and the previous path stays.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode != Activity.RESULT_OK) {
      // No picture was taken, so the empty file is dropped and the earlier choice comes back.
      File(currentPhotoPath).delete()
      currentPhotoPath = photoPathBeforeCapture
    }
    // A successful capture needs no handling here, because currentPhotoPath already names the file
    // the camera wrote through EXTRA_OUTPUT.
    if (requestCode == REQUEST_IMAGE_GALLERY) fetchGalleryImageFilePath(data?.data)
    updateView()
  }

  /**
   * The image and the placeholder swap only when a path exists, but the button text is set to send
   * either way.
   */
  private fun updateView() {
    if (currentPhotoPath.isNotEmpty()) {
      requireView().findViewById<FrameLayout>(R.id.flPassportPhotoArea).setVisibility(View.VISIBLE)
      requireView().findViewById<FrameLayout>(R.id.flPassportPhotoAreaPlaceholder).setVisibility(View.GONE)
      requireView().findViewById<TextView>(R.id.tvDescription).setVisibility(View.GONE)
      GlideApp
          .with(requireContext())
          .load(currentPhotoPath)
          .dontAnimate()
          .into(requireView().findViewById<ImageView>(R.id.ivPassportPhoto))
    }
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).setText(getString(R.string.verification_passport_send))
  }

  /**
   * Turns a picked document URI into a filesystem path by reading the DATA column of the matching
   * MediaStore image row.
   */
  private fun fetchGalleryImageFilePath(uri: Uri?) {
    if (uri != null) {
      val wholeID = if (DocumentsContract.isDocumentUri(requireContext(), uri)) DocumentsContract.getDocumentId(uri) else ""
      // A media document id has the form "type:id", so "image:42" yields "42". That is the row _ID
      // looked up in MediaStore below. Any other URI or id is ignored.
      val id = wholeID.split(":".toRegex()).toTypedArray().getOrNull(1) ?: return
      val column = arrayOf(MediaStore.Images.Media.DATA)
      val sel = MediaStore.Images.Media._ID + "=?"
      // The id is passed as a selection argument for the "_ID=?" clause; if no row matches,
      // moveToFirst fails and currentPhotoPath is left as it was.
      val cursor = requireContext().contentResolver.
          query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              column, sel, arrayOf(id), null)
      cursor?.let {
        val columnIndex = it.getColumnIndex(column[0])
        if (it.moveToFirst()) {
          currentPhotoPath = it.getString(columnIndex)
        }
      }
      cursor?.close()
    }
  }

  private val REQUEST_IMAGE_CAPTURE = 6
  /**
   * If no app can handle the capture intent, nothing happens and neither path field changes.
   */
  private fun dispatchTakePictureIntent() {
    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
      takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
        // This must run before createImageFile, since that call overwrites currentPhotoPath with
        // the new file's path.
        photoPathBeforeCapture = currentPhotoPath
        // createTempFile throws before its apply block runs, so on IOException currentPhotoPath is
        // unchanged and no capture starts.
        val photoFile: File? = try {
          createImageFile()
        } catch (ex: IOException) {
          null
        }
        photoFile?.also {
          // The authority is the package name plus ".fileprovider"; FileProvider only resolves it
          // against a provider registered under that exact authority.
          val photoURI: Uri = FileProvider.getUriForFile(
              FitnessKitApp.getAppContext(),
              "${FitnessKitApp.getAppContext().packageName}.fileprovider",
              it
          )
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
          startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        }
      }
    }
  }

  /**
   * Creates an empty file named "JPEG_", a timestamp in the yyyyMMdd_HHmmss pattern, an
   * underscore, random digits from createTempFile, then ".jpg". The file is created and
   * currentPhotoPath points to it before any picture exists. If getExternalFilesDir returns null,
   * createTempFile uses the default temporary directory.
   */
  private fun createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        "JPEG_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    ).apply {
      currentPhotoPath = absolutePath
    }
  }

  /**
   * Marks the check as passed: a fixed-color status line appears, and the button now leads to
   * prepayment through passportVerified.
   */
  override fun passportSuccessfulVerified() {
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).setText(getString(R.string.verification_passport_continue))
    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoArea).setBackgroundResource(R.drawable.passport_area_verified_successful_border)
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).setVisibility(View.VISIBLE)
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).setText(getString(R.string.verification_passport_text_verification_is_successfully))
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).setTextColor(Color.parseColor("#4CD964"))
    isNeedToTryAgain = false
    passportVerified = true
  }

  /**
   * Leaves passportVerified as it was and arms isNeedToTryAgain, so the next Proceed tap calls
   * uploadPassportDataAgain.
   */
  override fun passportNotVerified() {
    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoArea).setBackgroundResource(R.drawable.passport_area_not_verified_border)
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).setVisibility(View.VISIBLE)
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).setText(getString(R.string.verification_passport_text_verification_not_success))
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).setTextColor(Color.parseColor("#FF3B30"))
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).setText(getString(R.string.verification_passport_text_upload_again))
    isNeedToTryAgain = true
  }

  /**
   * The upload failed, so the button offers to send the same photo and address again.
   */
  override fun passportNotSent() {
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).setText(getString(R.string.verification_send))
  }

  /**
   * Spins the arrow a full turn around its own center every 1000 ms and repeats until
   * hideVerificationProgress clears the animation.
   */
  override fun showVerificationProgress() {
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).setText(getString(R.string.verification_passport_text_check))
    requireView().findViewById<ImageView>(R.id.ivVerificationArrow).setVisibility(View.VISIBLE)
    val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.duration = 1000
    rotate.repeatCount = Animation.INFINITE
    requireView().findViewById<ImageView>(R.id.ivVerificationArrow).startAnimation(rotate)
  }

  /**
   * INVISIBLE rather than GONE, so the arrow keeps its layout space and the views around it do not
   * shift.
   */
  override fun hideVerificationProgress() {
    requireView().findViewById<ImageView>(R.id.ivVerificationArrow).clearAnimation()
    requireView().findViewById<ImageView>(R.id.ivVerificationArrow).setVisibility(View.INVISIBLE)
  }

  /**
   * Returns whatever newInstance stored, which may be null, and null also when the fragment has no
   * arguments.
   */
  override fun getPrePaymentInfo(): PrePaymentData? = arguments?.getParcelable(PREPAYMENT_DATA_ARG)

  /**
   * Puts the screen back to the no-photo state by clearing the path and the address. After this, a
   * Proceed tap without a new photo shows the select-photo toast.
   */
  private fun uploadPassportDataAgain() {
    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoArea).setBackgroundResource(R.drawable.passport_area_verified_successful_border)
    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoArea).visibility = View.GONE
    requireView().findViewById<FrameLayout>(R.id.flPassportPhotoAreaPlaceholder).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
    requireView().findViewById<AppCompatEditText>(R.id.etPassportAddress).text?.clear()
    currentPhotoPath = ""
    requireView().findViewById<TextView>(R.id.tvVerificationStatus).visibility = View.GONE
    isNeedToTryAgain = false
    requireView().findViewById<DefaultTextView>(R.id.btnProceed).text = getString(R.string.verification_send)
  }
}
