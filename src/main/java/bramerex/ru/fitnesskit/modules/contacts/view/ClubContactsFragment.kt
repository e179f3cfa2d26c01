/*
 * Shows one club's contact card with its name, address, work hours, tinted link icons and a switch
 * that selects the club. newInstance packs a ClubData into the argument Bundle, and onViewCreated
 * reads those arguments back and wires each icon to the host-supplied ClickHandler. The handler
 * methods take no parameters, so the host must already know which club the card shows.
 * onDestroyView clears the handler. VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK decides both the
 * icon shown in the vk slot and which callback it fires.
 */
package bramerex.ru.fitnesskit.modules.contacts.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.contacts.ContactsSettings
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.ui.ChangeFontTextView
import bramerex.ru.fitnesskit.util.UIUtils

class ClubContactsFragment : Fragment() {
    interface ClickHandler{
        fun phoneClicked()
        fun webSiteClicked()
        fun instagramClicked()
        fun vkClicked()
        fun fbClicked()
        fun shareClicked()
        fun clubSwitchClicked()
    }

    /**
     * While this is null, every tap on the card is silently dropped.
     */
    var clickHandler : ClickHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.club_contacts_fragment2,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.safari).setColorFilter(Settings.COLOR_PRIMARY)
        requireView().findViewById<ImageView>(R.id.clubPhone).setColorFilter(Settings.COLOR_PRIMARY)

        // setClipToOutline exists only from API 21, so older devices show the background without
        // clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<RelativeLayout>(R.id.backgroundCardImage).setClipToOutline(true)
        }

        // Zero means no custom font is configured, and the layout's default typeface is kept.
        if (VKNewsSettings.CONTACT_CLUB_FONT != 0){
            requireView().findViewById<TextView>(R.id.name)
                    .typeface = ResourcesCompat.getFont(context!!, VKNewsSettings.CONTACT_CLUB_FONT)
        }

        // Only the name and address are hidden, and the work hours stay visible either way.
        requireView().findViewById<TextView>(R.id.name)
                .visibility = if(ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE) View.GONE else View.VISIBLE
        requireView().findViewById<ChangeFontTextView>(R.id.address)
                .visibility = if(ContactsSettings.SHOULD_HIDE_TEXT_ON_IMAGE) View.GONE else View.VISIBLE
        // newInstance stores an empty string for any null or empty club field, so these labels
        // show blank text rather than a placeholder.
        requireView().findViewById<TextView>(R.id.name).text = arguments?.getString(ARG_NAME)
        requireView().findViewById<ChangeFontTextView>(R.id.address).text = arguments?.getString(ARG_ADDRESS)
        requireView().findViewById<ChangeFontTextView>(R.id.workHours).text = arguments?.getString(ARG_WORK_HOURS)
        val isSelectedClub = arguments?.getBoolean(ARG_IS_SELECTED_CLUB)!!
        // For the already selected club, the switch is forced on, tinted with the primary color
        // and disabled so it cannot be turned off. Any other club gets a gray, enabled switch that
        // starts off.
        if (isSelectedClub){
            UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, requireView().findViewById<Switch>(R.id.clubSwitch).trackDrawable)
            requireView().findViewById<Switch>(R.id.clubSwitch).isChecked = true
            requireView().findViewById<Switch>(R.id.clubSwitch).isEnabled = false
            requireView().findViewById<Switch>(R.id.clubSwitch).setTextColor(resources.getColor(R.color.black))
        } else {
            UIUtils.setColorDrawable(Color.LTGRAY, requireView().findViewById<Switch>(R.id.clubSwitch).trackDrawable)
            requireView().findViewById<Switch>(R.id.clubSwitch).isEnabled = true
            requireView().findViewById<Switch>(R.id.clubSwitch).isChecked = false
            requireView().findViewById<Switch>(R.id.clubSwitch).setTextColor(resources.getColor(R.color.black))
        }
        requireView().findViewById<ImageView>(R.id.clubPhone)
                .setOnClickListener {
                    clickHandler?.phoneClicked()
                }
        requireView().findViewById<ImageView>(R.id.safari)
                .setOnClickListener {
            clickHandler?.webSiteClicked()
        }
        requireView().findViewById<ImageView>(R.id.instagram)
                .setOnClickListener {
            clickHandler?.instagramClicked()
        }
        requireView().findViewById<ImageView>(R.id.share).setOnClickListener{
            clickHandler?.shareClicked()
        }
        requireView().findViewById<ImageView>(R.id.vk)
                .setOnClickListener {
                    if (VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK){
                        clickHandler?.fbClicked()
                    } else {
                        clickHandler?.vkClicked()
                    }
        }
        if (VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK){
            requireView().findViewById<ImageView>(R.id.vk).setImageResource(R.drawable.fb)
        }
        // getInt returns 0 for a missing key, and 0 leaves the layout's own background image in
        // place.
        val imageResource = arguments?.getInt(ARG_BACKGROUND_IMAGE) ?: 0

        if(imageResource != 0){
            requireView().findViewById<ImageView>(R.id.backgroundImageView)
                    .setImageDrawable(resources.getDrawable(imageResource))
        }

        // isPressed filters out the programmatic isChecked changes made above and in onResume, so
        // only a user turning the switch on reaches clubSwitchClicked. Turning it off never calls
        // the handler.
        requireView().findViewById<Switch>(R.id.clubSwitch)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed && isChecked) {
                        clickHandler?.clubSwitchClicked()
                    }
                }

    }

    override fun onResume() {
        super.onResume()
        // A non-selected club whose switch now reads on, for example because the user switched it
        // on and the host kept another club selected, is reset to off on return. Because the view
        // is not pressed, this reset does not call clubSwitchClicked.
        val switchFalseAndIsClubSelected = !arguments?.getBoolean(ARG_IS_SELECTED_CLUB)!! and
                requireView().findViewById<Switch>(R.id.clubSwitch).isChecked
        if (switchFalseAndIsClubSelected){
            requireView().findViewById<Switch>(R.id.clubSwitch).isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the host reference once the views that could call it are gone.
        clickHandler = null
    }

    companion object {
        /**
         * Bundle keys shared by newInstance, which writes them, and the view code, which reads
         * them back.
         */
        private var ARG_NAME : String = "ARG_NAME"
        private var ARG_ADDRESS : String = "ARG_ADDRESS"
        private var ARG_WORK_HOURS : String = "ARG_WORK_HOURS"
        private var ARG_PHONE : String = "ARG_PHONE"
        private var ARG_WEBSITE : String = "ARG_WEBSITE"
        private var ARG_INSTAGRAM : String = "ARG_INSTAGRAM"
        private var ARG_VK : String = "ARG_VK"
        private var ARG_BACKGROUND_IMAGE : String = "ARG_BACKGROUND_IMAGE"
        private var ARG_IS_SELECTED_CLUB: String = "ARG_IS_SELECTED_CLUB"

        init {
            ARG_NAME = "ARG_NAME"
            ARG_ADDRESS = "ARG_ADDRESS"
            ARG_WORK_HOURS = "ARG_WORK_HOURS"
            ARG_PHONE = "ARG_PHONE"
            ARG_WEBSITE = "ARG_WEBSITE"
            ARG_INSTAGRAM = "ARG_INSTAGRAM"
            ARG_VK = "ARG_VK"
            ARG_BACKGROUND_IMAGE = "ARG_BACKGROUND_IMAGE"
            ARG_IS_SELECTED_CLUB = "ARG_IS_SELECTED_CLUB"
        }

        /**
         * With null data, the fragment gets no arguments at all. Otherwise each text field is
         * normalised, so a name of null or "" is stored as "", and the image id and selected flag
         * are stored as given.
         */
        fun newInstance(data: ClubData?): ClubContactsFragment {
            val fragment = ClubContactsFragment()
            if (data != null){
                val args = Bundle()
                args.putString(ARG_NAME, if(data.name.isNullOrEmpty()) "" else data.name)
                args.putString(ARG_ADDRESS, if(data.address.isNullOrEmpty()) "" else data.address)
                args.putString(ARG_WORK_HOURS, if(data.workTime.isNullOrEmpty()) "" else data.workTime)
                args.putString(ARG_PHONE, if(data.phoneNumberFormatted.isNullOrEmpty()) "" else data.phoneNumberFormatted)
                args.putString(ARG_WEBSITE, if(data.web.isNullOrEmpty()) "" else data.web)
                args.putString(ARG_INSTAGRAM, if(data.instagram.isNullOrEmpty()) "" else data.instagram)
                args.putString(ARG_VK, if(data.vk.isNullOrEmpty()) "" else data.vk)
                args.putInt(ARG_BACKGROUND_IMAGE, data.contactsLineImage)
                args.putBoolean(ARG_IS_SELECTED_CLUB, data.isSelectedClub)

                fragment.arguments = args
            }

            return fragment
        }
    }
}
