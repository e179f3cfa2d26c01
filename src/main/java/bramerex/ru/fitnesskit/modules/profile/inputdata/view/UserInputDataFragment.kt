/*
 * Profile data entry screen: it fills the name, last name, gender, email, birth date and avatar
 * fields from a UserData the presenter supplies, and on submit reads them back into a new UserData
 * for the presenter. The gender is kept in genderValue, which follows the radio group through its
 * listener. imageChanged is set when the image extractor returns a picked image, and it travels
 * with each submission. The birth date comes from a date picker dialog whose result arrives in
 * onActivityResult under request code 73. If the avatar has a source bitmap, it is JPEG-encoded on
 * a background thread before submitting; otherwise submission is immediate.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedDrawable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.inputdata.UserInputDataAssembler
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserInputDataPresenter
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.DatePickerDialogFragment
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.ImageExtractor

class UserInputDataFragment: BaseFragment<UserInputDataPresenter>(), UserInputDataView {

    //region Static

    companion object {
        /**
         * Stores the phone in the arguments under PHONE_ARG. getPhone reads it back and returns an
         * empty string when it is absent or not a String.
         */
        fun newInstance(phone: String): UserInputDataFragment {
            val bundle = Bundle().apply {
                putString(UserInputDataFragment.PHONE_ARG, phone)
            }
            return UserInputDataFragment().apply {
                arguments = bundle
            }
        }

        const val PHONE_ARG = "PHONE_ARG"
    }
    //endregion Static

    //region Init
    override fun initPresenter() {
        // Presenter setup is delegated to the assembler with this fragment. presenter is later
        // used by requestData and both submit paths.
        UserInputDataAssembler().assemble(this)
    }

    /**
     * Becomes true once a picked image is shown. createUserData copies it into each UserData, and
     * it is reset to false only after a submission with encoded image bytes.
     */
    private var imageChanged: Boolean = false
    private val imageExtractor = ImageExtractor(this)
    /**
     * Empty until updateView, the initial check in initViewsKotlin or the radio listener sets it.
     * An empty value is submitted as is.
     */
    private var genderValue = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRetainInstance(false)

    }

    override fun requestData() {
        presenter.requestUserData()
    }

    override fun updateView(user: UserData) {
        view!!.findViewById<EditText>(R.id.name)
                .setText(user.name, TextView.BufferType.EDITABLE)
        view!!.findViewById<EditText>(R.id.lastName)
                .setText(user.lastName, TextView.BufferType.EDITABLE)
        genderValue = user.gender
        Log.d("gender", "user.gender is =  " + user.gender)
        // Any gender other than this exact string, including an empty one, checks the female
        // button. If the group listener is already attached, checking a button here also runs
        // genderRadioButtonChecked, which overwrites genderValue.
        if(user.gender == "Мужской") {
            view!!.findViewById<RadioButton>(R.id.genderMale).isChecked = true
            view!!.findViewById<RadioButton>(R.id.genderFemale).isChecked = false
        }
        else {
            view!!.findViewById<RadioButton>(R.id.genderMale).isChecked = false
            view!!.findViewById<RadioButton>(R.id.genderFemale).isChecked = true
        }
        view!!.findViewById<EditText>(R.id.email)
                .setText(user.email, TextView.BufferType.EDITABLE)
        view!!.findViewById<TextView>(R.id.birthDate)
                .setText(user.birthDate, TextView.BufferType.EDITABLE)
        // An empty URL leaves the current avatar in place. Otherwise Glide loads the URL at a 500
        // px override with a placeholder and no animation.
        if (user.imageUrl.isNotEmpty()) {
            context?.let {
                GlideApp.with(it)
                        .load(user.imageUrl)
                        .placeholder(R.drawable.placeholder)
                        .override(500)
                        .dontAnimate()
                        .into(view!!.findViewById<CornerImageView>(R.id.avatarImageView))
            }
        }
    }

    override fun getLayoutResource(): Int = R.layout.user_input_data_fragment

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_inputdata_title))
        showToolbarBackButton(true)
        view.findViewById<CornerImageView>(R.id.avatarImageView)
                .setOnClickListener { changeImageTapped() }
        view.findViewById<TextView>(R.id.changeImageTextView)
                .setOnClickListener { changeImageTapped() }
        view.findViewById<LinearLayout>(R.id.birthDateLayout)
                .setOnClickListener { openCalendarView() }
        view.findViewById<DefaultButton>(R.id.submitButton)
                .setOnClickListener { submitTapped() }

        // A negated attribute matches the disabled state, so the two rows cover disabled and
        // enabled buttons.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
        )

        val colors = intArrayOf(Settings.COLOR_PRIMARY, Settings.COLOR_PRIMARY
        )

        // Same tint for enabled and disabled states
        val colorStateList = ColorStateList(states, colors)

        view.findViewById<RadioButton>(R.id.genderMale).buttonTintList = colorStateList
        view.findViewById<RadioButton>(R.id.genderFemale).buttonTintList = colorStateList

        // Takes the gender from whichever button the layout starts checked, so genderValue is set
        // before the user touches the group. If neither is checked, it stays empty.
        if (view.findViewById<RadioButton>(R.id.genderMale).isChecked) {
            genderValue = "Мужской"
        } else if (view.findViewById<RadioButton>(R.id.genderFemale).isChecked) {
            genderValue = "Женский"
        }

        // A non-empty phone argument only changes the submit button's label.
        if (getPhone().isNotEmpty()) {
            view.findViewById<DefaultButton>(R.id.submitButton)
                    .text = "Продолжить"
        }

        view.findViewById<RadioGroup>(R.id.genderRadioGroup).setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { genderView, index ->
            genderRadioButtonChecked(index)
        })
    }
    //endregion Init

    //region Actions
    private fun genderRadioButtonChecked(index: Int) {
        Log.d("gender", "radiobutton is checked " + index)
        // index is the checked button's view id, not a position. Any other id, such as -1 when the
        // group is cleared, leaves genderValue unchanged.
        if (index == R.id.genderMale) {
            Log.d("gender", "radiobutton male is checked with index = " + index)
            genderValue = "Мужской"
        } else if (index == R.id.genderFemale) {
            Log.d("gender", "radiobutton female is checked with index = " + index)
            genderValue = "Женский"
        }
    }

    private fun changeImageTapped() {
        imageExtractor.beginCrop()
    }

    private fun openCalendarView() {
        val manager = fragmentManager
        manager?.let {
            val dialog = DatePickerDialogFragment()
            // Targeting this fragment with code 73 routes the picked date back to
            // onActivityResult, which matches that same code.
            dialog.setTargetFragment(this, 73)
            dialog.show(it, "dialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("BaseFragment", "onActivityResult")
        // Every result goes to the image extractor first. A non-null uri shows the image and marks
        // it changed, and the date check below still runs on its own.
        val uri = imageExtractor.onActivityResult(requestCode, resultCode, data)
        if (uri != null) {
            view!!.findViewById<CornerImageView>(R.id.avatarImageView)
                    ?.setImageURI(uri)
            imageChanged = true
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 73) {
            // A missing extra, a null value or an empty string leaves the birth date text as it
            // was.
            val myValue = data?.extras?.getString("DATE_ARG")
            myValue?.let {
                if (it.isNotEmpty()) {
                    view!!.findViewById<TextView>(R.id.birthDate)
                            .text = it
                }
            }
        }
    }

    override fun getPhone(): String {
        return arguments?.get(UserInputDataFragment.PHONE_ARG) as? String ?: ""
    }

    private fun submitTapped() {
        showProgressBar()
        val drawable = view!!.findViewById<CornerImageView>(R.id.avatarImageView)
                .drawable
        // Only a RoundedDrawable with a non-null source bitmap takes the encoding path. Any other
        // drawable submits without image bytes.
        val bitmap = (drawable as? RoundedDrawable)?.sourceBitmap
        if (bitmap == null) {
            presenter.submitTapped(createUserData())
        } else {
            // Compresses at JPEG quality 100 on a new thread, then delivers the bytes on the main
            // thread.
            Observable.just(bitmap)
                    .subscribeOn(Schedulers.newThread())
                    .map { source: Bitmap ->
                        // Encode the avatar off the main thread
                        val stream = ByteArrayOutputStream()
                        source.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        stream.toByteArray()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // A null view means the fragment's view went away during encoding. The
                        // bytes are then dropped and nothing is submitted.
                        if (view == null) return@Consumer
                        val userData = createUserData().apply {
                            image = it
                        }
                        presenter.submitTapped(userData)
                        // Only this path resets the flag. The path without a bitmap leaves
                        // imageChanged as it was.
                        this.imageChanged = false
                    })

        }
    }

    /**
     * Builds a fresh UserData from the current field texts and genderValue, so the view must
     * exist. image stays unset unless the caller assigns it, as the encoding path does.
     */
    private fun createUserData(): UserData {
        val userData = UserData().apply {
            name = view!!.findViewById<EditText>(R.id.name)
                    .text.toString()
            lastName = view!!.findViewById<EditText>(R.id.lastName)
                    .text.toString()
            email = view!!.findViewById<EditText>(R.id.email)
                    .text.toString()
            birthDate = view!!.findViewById<TextView>(R.id.birthDate)
                    .text.toString()
            gender = genderValue
            imageChanged = this@UserInputDataFragment.imageChanged
        }
        return userData
    }
    //endregion Actions
}
