/*
 * Shows the user's name and avatar, and passes the continue-button press to the presenter.
 * WelcomeAssembler supplies that presenter in initPresenter. initViewsKotlin fills the views from
 * the fragment arguments and loads the avatar with Glide.
 */
package bramerex.ru.fitnesskit.modules.profile.welcome.view

import android.os.Bundle
import android.view.View

import kotlinx.android.synthetic.main.welcome_fragment.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.welcome.WelcomeAssembler
import bramerex.ru.fitnesskit.modules.profile.welcome.presenter.WelcomePresenter
import bramerex.ru.fitnesskit.network.glide.GlideApp

/**
 * The name and avatar source passed to the constructor are kept in the arguments, so they survive
 * the system recreating the fragment.
 */
class WelcomeFragment() : BaseFragment<WelcomePresenter>(), WelcomeView {

    constructor(fullName: String, srcImg: String) : this() {
        arguments = Bundle().apply {
            putString(FULL_NAME_ARG, fullName)
            putString(SRC_IMG_ARG, srcImg)
        }
    }

    /**
     * Read from the arguments on every access, and a missing value becomes an empty string.
     * requireArguments throws if no arguments were ever set.
     */
    private val fullName: String get() = requireArguments().getString(FULL_NAME_ARG) ?: ""
    private val srcImg: String get() = requireArguments().getString(SRC_IMG_ARG) ?: ""

    override fun getLayoutResource() = R.layout.welcome_fragment

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        hideToolbar()
        // The top label gets a trailing comma, so "Ann" shows as "Ann,", while the middle label
        // shows the bare name.
        this.view!!.topUserNameTxt.text = "$fullName,"
        this.view!!.middleUserNameTxt.text = fullName
        GlideApp.with(requireContext()).load(srcImg)
            .placeholder(R.drawable.user_placeholder)
            .into(this.view!!.avatarUserImg)

        // The click is only forwarded; the presenter decides what opens next.
        this.view!!.continueBtn.setOnClickListener {
            presenter.continueBtnClicked()
        }
    }

    override fun initPresenter() {
        WelcomeAssembler().assemble(this)
    }

    companion object {
        private const val FULL_NAME_ARG = "FULL_NAME_ARG"
        private const val SRC_IMG_ARG = "SRC_IMG_ARG"
    }
}
