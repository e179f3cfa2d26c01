/*
 * Shows one trainer's profile: name, position, description, work hours and photo, with buttons
 * that pass taps to the presenter. The trainer comes from the fragment arguments, which
 * newInstance writes and getCoach reads back. One condition, Surgut design or
 * USE_SURGUT_TRAINER_SCREEN, picks the layout in getLayoutResource and also picks the matching
 * branch in getServicesView, getEnrollView and initViewsKotlin. These checks must stay in step,
 * because the synthetic view lookups only find views that exist in the inflated layout.
 */
package bramerex.ru.fitnesskit.modules.team.coach.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import jp.wasabeef.blurry.Blurry

import kotlinx.android.synthetic.main.team_coach_fragment.view.*
import kotlinx.android.synthetic.main.team_coach_fragment_v2.view.aboutTrainer
import kotlinx.android.synthetic.main.team_coach_fragment_v2.view.chatButton
import kotlinx.android.synthetic.main.team_coach_fragment_v2.view.enrollIconButton
import kotlinx.android.synthetic.main.team_coach_fragment_v2.view.servicesIconButton
import kotlinx.android.synthetic.main.team_coach_fragment_v2.view.workHoursGroup

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.team.coach.CoachAssembler
import bramerex.ru.fitnesskit.modules.team.coach.presenter.CoachPresenter
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.util.UIUtils

class CoachFragment : BaseFragment<CoachPresenter>(), CoachView {

    companion object {
        private const val COACH_ARGUMENT = "COACH_ARGUMENT"
        /**
         * Stores the trainer as a parcelable under COACH_ARGUMENT. A fragment created without this
         * method has null arguments, and getCoach then returns an empty CoachData.
         */
        fun newInstance(coach: CoachData): CoachFragment {
            val fragment = CoachFragment()
            val bundle = Bundle()
            bundle.putParcelable(COACH_ARGUMENT, coach)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        CoachAssembler().assemble(this)
    }

    // Descriptions containing span tags are rendered as HTML
    private fun isHtml(text: String): Boolean {
        // Only the exact cases "<SPAN" and "<span" count. A mixed-case "<Span" or any other tag,
        // such as "<b>", leaves the description as plain text with its markup visible.
        return text.contains("<SPAN") || text.contains("<span")
    }

    override fun getCoach(): CoachData {
        // Returns a default CoachData both when arguments are null and when the key is missing, so
        // callers never receive null.
        arguments?.let { return it.getParcelable(COACH_ARGUMENT) ?: CoachData() }
        return CoachData()
    }

    override fun getScreenName(): String {
        return getString(R.string.team_coach_title_trainers)
    }

    /**
     * Returns the icon button from the second layout or the plain button from the classic one. The
     * condition has to match getLayoutResource, or the lookup targets a view that was not
     * inflated.
     */
    private fun getServicesView(): View {
        return if (Settings.DESIGN == TypeDesign.SURGUT || Settings.USE_SURGUT_TRAINER_SCREEN) {
            requireView().servicesIconButton
        } else {
            requireView().servicesButton
        }
    }

    private fun getEnrollView(): View {
        return if (Settings.DESIGN == TypeDesign.SURGUT || Settings.USE_SURGUT_TRAINER_SCREEN) {
            requireView().enrollIconButton
        } else {
            requireView().enrollButton
        }
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        val coach = getCoach()

        // In the second layout the chat button is tinted from Settings colors and always wired,
        // without checking TeamSettings.SHOW_TRAINER_CHAT_BUTTON. The toolbar title is left blank.
        if (Settings.DESIGN == TypeDesign.SURGUT || Settings.USE_SURGUT_TRAINER_SCREEN) {
            requireView().chatButton.setColorFilter(Settings.PRIMARY_TEXT_COLOR)
            UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, requireView().chatButton.background)
            requireView().chatButton.setOnClickListener {
                presenter.chatClicked()
            }
            setToolbarTitle("")
            showToolbarBackButton(true)
            // The call icon is created in code and added to the toolbar only when the trainer has
            // a phone and the setting allows it.
            if (coach.phone.isNotEmpty() && TeamSettings.SHOW_TRAINER_PHONE_BUTTON) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.ic_call_vector)
                addViewToToolbar(imageView)
                imageView.setOnClickListener {
                    presenter.phoneClicked()
                }
            }
            // isNullOrBlank also hides the block for descriptions that contain only whitespace.
            if (coach.description.isNullOrBlank()) {
                requireView().aboutTrainer.visibility = View.GONE
            }
        } else {
            setToolbarTitle(coach.name)
            requireView().send.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            requireView().call.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            if (coach.phone.isNotEmpty() && TeamSettings.SHOW_TRAINER_PHONE_BUTTON) {
                requireView().call.visibility = View.VISIBLE
                requireView().call.setOnClickListener {
                    presenter.phoneClicked()
                }
            } else {
                // INVISIBLE keeps the call button's space in the layout, whereas the send button
                // below uses GONE and gives its space up.
                requireView().call.visibility = View.INVISIBLE
            }
            if (TeamSettings.SHOW_TRAINER_CHAT_BUTTON) {
                requireView().send.setOnClickListener {
                    presenter.chatClicked()
                }
            } else {
                requireView().send.visibility = View.GONE
            }
        }
        requireView().name.text = coach.name
        requireView().position.text = coach.position
        // Plain text is set first. The HTML check below then overwrites it with parsed markup when
        // a span tag is found.
        requireView().description.text = coach.description ?: ""
        requireView().workHours.text = coach.workHours

        if (isHtml(coach.description ?: "")) {
            requireView().description.text = Html.fromHtml(coach.description ?: "")
        }

        // TextUtils.isEmpty is true only for null or "", so work hours made of spaces still show
        // the group.
        if (TextUtils.isEmpty(coach.workHours)) {
            if (Settings.DESIGN == TypeDesign.SURGUT || Settings.USE_SURGUT_TRAINER_SCREEN) {
                requireView().workHoursGroup.visibility = View.GONE
            } else {
                requireView().workHoursLayout.visibility = View.GONE
            }
        }
        // When the flag is off, the button is hidden rather than left without a listener.
        if (TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE) {
            getServicesView().setOnClickListener { presenter.servicesTapped() }
        } else {
            getServicesView().visibility = View.GONE
        }
        if (TeamSettings.CLIENT_CAN_ENROLL_TO_COACH) {
            getEnrollView().setOnClickListener { presenter.enrollTapped() }
        } else {
            getEnrollView().visibility = View.GONE
        }

        // context is null while the fragment is detached, and in that case no image is loaded.
        context?.let {
            // The avatar is circle-cropped and requested at 500 px. dontAnimate sets it without a
            // fade.
            GlideApp.with(it)
                .load(coach.image)
                .apply(RequestOptions.circleCropTransform())
                .override(500)
                .dontAnimate()
                .into(requireView().image)
            // Only the classic layout has the blurred backdrop, so this second load runs only
            // there.
            if (Settings.DESIGN != TypeDesign.SURGUT && !Settings.USE_SURGUT_TRAINER_SCREEN) {
                GlideApp.with(it)
                    .load(coach.image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on with its default failure handling
                            // for the target.
                            return false
                        }

                        // This assumes the decoded resource is a BitmapDrawable, because its
                        // bitmap is what gets blurred.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            (resource as BitmapDrawable).bitmap?.let {
                                // The view parameter of initViewsKotlin is used here. If
                                // backgroundImage is missing, no blur is applied.
                                view.backgroundImage?.let { image ->
                                    Blurry.with(context)
                                        .color(R.color.black)
                                        .from(it)
                                        .into(image)
                                }
                            }
                            // Returning true tells Glide the resource was handled, so it does not
                            // put the sharp image into backgroundImage. Blurry writes the
                            // darkened, blurred copy there instead.
                            return true
                        }
                    })
                    .override(500)
                    .dontAnimate()
                    .into(requireView().backgroundImage)
            }
        }
    }

    /**
     * Uses the same design condition as the view helpers, so each lookup matches the inflated
     * file.
     */
    override fun getLayoutResource(): Int {
        return if (Settings.DESIGN == TypeDesign.SURGUT || Settings.USE_SURGUT_TRAINER_SCREEN) {
            R.layout.team_coach_fragment_v2
        } else {
            R.layout.team_coach_fragment
        }
    }

    /**
     * Left empty, since everything shown comes from the arguments read in getCoach.
     */
    override fun requestData() {
    }

}
