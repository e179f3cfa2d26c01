package bramerex.ru.fitnesskit.modules.verification_passport.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.core.content.ContextCompat

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.verification_passport.VerificationPhotoAssembler
import bramerex.ru.fitnesskit.modules.verification_passport.presenter.VerificationPhotoPresenter

/**
 * Step one of verification: a selfie from the camera is uploaded, or the step is skipped.
 */
class VerificationPhotoFragment : BaseFragment<VerificationPhotoPresenter>(), VerificationPhotoView {

  companion object {
    const val PREPAYMENT_DATA_ARG = "PREPAYMENT_DATA_ARG"
    private const val REQUEST_SELFIE = 5

    fun newInstance(prePaymentData: PrePaymentData): VerificationPhotoFragment =
        VerificationPhotoFragment().also {
          it.arguments = Bundle().apply { putParcelable(PREPAYMENT_DATA_ARG, prePaymentData) }
        }
  }

  override fun initPresenter() {
    VerificationPhotoAssembler().assemble(this)
  }

  override fun getLayoutResource(): Int = R.layout.verification_photo_fragment

  override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
    super.initViewsKotlin(view, savedInstanceState)
    view.findViewById<View>(R.id.btnTakeSelfie).setOnClickListener {
      if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(arrayOf(Manifest.permission.CAMERA), 19)
      } else {
        dispatchTakeSelfieIntent()
      }
    }
    view.findViewById<View>(R.id.tvSkipSelfie).setOnClickListener { presenter.openVerificationPassportScreen() }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    if (requestCode == 19 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      dispatchTakeSelfieIntent()
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  private fun dispatchTakeSelfieIntent() {
    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
      intent.resolveActivity(requireActivity().packageManager)?.also { startActivityForResult(intent, REQUEST_SELFIE) }
    }
  }

  /**
   * Without EXTRA_OUTPUT the camera returns its shot as a Bitmap in the "data" extra.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_SELFIE && resultCode == Activity.RESULT_OK) {
      (data?.extras?.get("data") as? Bitmap)?.let { presenter.saveSelfie(it) }
    }
  }

  override fun getPrePaymentInfo(): PrePaymentData? = arguments?.getParcelable(PREPAYMENT_DATA_ARG)
}
