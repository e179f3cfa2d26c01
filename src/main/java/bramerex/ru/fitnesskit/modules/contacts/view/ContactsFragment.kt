/*
 * Shows club contacts as a Google map with one marker per club above a ViewPager of per-club
 * contact pages, and swiping to a page recentres the map on that club. The presenter supplies the
 * data. updateView stores a local copy of the clubs and refreshes the pager. The map is populated
 * by whichever of updateView and onMapReady runs second, since each checks the other's state.
 * Clicks on the pages come back through ClickHandler and are forwarded to the presenter with the
 * current page index; a call first needs the CALL_PHONE permission.
 */
package bramerex.ru.fitnesskit.modules.contacts.view

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.yandex.metrica.YandexMetrica

import kotlinx.android.synthetic.main.contacts_fragment.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.contacts.ContactsSettings
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.util.CommonUtils

class ContactsFragment : BaseFragment<ContactsPresenter>(), ContactsView, GoogleApiClient.ConnectionCallbacks, OnMapReadyCallback, ClubContactsFragment.ClickHandler {

    /**
     * Null until onMapReady. The safe calls below skip camera moves and markers until then.
     */
    private var map: GoogleMap? = null
    /**
     * Copy of the list from the last updateView. onMapReady and shareClicked read it.
     */
    private val clubs: MutableList<ClubData> = mutableListOf()

    override fun getLayoutResource(): Int =
        R.layout.contacts_fragment

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        toolbarTitle = ContactsSettings.TITLE
        showToolbarBackButton(true)
        initMap()
        // Keeps two pages on each side of the current one alive, so neighbours are not rebuilt on
        // every swipe.
        clubsViewPager.offscreenPageLimit = 2
        clubsViewPager.adapter = ContactsPagerAdapter(childFragmentManager)
        // With saving off, the pager does not restore its own position, so the start page always
        // comes from presenter.selectedClubIndex.
        clubsViewPager.isSaveEnabled = false
        clubsViewPager.currentItem = presenter.selectedClubIndex
        clubsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page index equals the presenter's club index, so selecting page 1 centres the map on
            // club 1 at zoom 16.
            override fun onPageSelected(currentIndex: Int) {
                val clubData = presenter.getClubData(currentIndex)
                val lng = LatLng(clubData.latitude, clubData.longitude)
                val position = CameraPosition.Builder()
                        .target(lng)
                        .zoom(ZOOM.toFloat())
                        .build()
                // Jumps without animation and does nothing while the map is still null.
                map?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        });
    }

    override fun updateView(clubs: List<ClubData>) {
        this.clubs.clear()
        this.clubs.addAll(clubs)
        // The safe calls let this run even when the pager view is not present.
        clubsViewPager?.currentItem = presenter.selectedClubIndex
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page with the new
        // data.
        clubsViewPager?.adapter?.notifyDataSetChanged()
        // If the map is not ready yet, onMapReady does this later from the stored list.
        if (map != null) setUpMap(clubs)
    }

    override fun initPresenter() {
        // Takes the presenter from the application's component graph, which needs an attached
        // activity.
        presenter = (activity!!.application as FitnessKitApp).components().contactsComponents().presenter().presenter()
        presenter.setView(this)
    }

    override fun requestData() {
        presenter.requestClubs()
    }

    private fun initMap() {
        // The map fragment is nested in this layout, so it is looked up in childFragmentManager.
        // The cast throws if R.id.map is not a SupportMapFragment.
        val fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        fragment.getMapAsync(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Looks for R.id.map in the activity's fragment manager and, if found, removes it at once
        // with commitNow.
        activity?.supportFragmentManager?.findFragmentById(R.id.map)?.also {
            activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitNow()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // The mode string picks the style: exactly "Day" gives the silver style, and any other
        // value gives the dark one.
        if (resources.getString(R.string.mode) == "Day") {
            map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.silver_map))
        } else {
            map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.dark_map))
        }

        // Handles clubs that arrived before the map did.
        if (clubs.size > 0) setUpMap(clubs)
    }

    /**
     * Adds one titled marker per club. The camera centres on the club flagged isSelectedClub; if
     * several are flagged, the last one wins, and if none is, the camera stays put.
     */
    private fun setUpMap(clubs: List<ClubData>) {
        for (data in clubs) {
            val lng = LatLng(data.latitude, data.longitude)
            if (data.isSelectedClub) {
                val position = CameraPosition.Builder()
                        .target(lng)
                        .zoom(ZOOM.toFloat())
                        .build()
                map?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            }
            if (data.isSelectedClub) SELECTED_CLUB_MARKER_SIZE else DEFAULT_MARKER_SIZE
            val options = MarkerOptions().position(lng).title(data.displayText)
            map?.addMarker(options)
        }
    }

    override fun phoneClicked() {
        // Without the permission, it asks and returns. onRequestPermissionsResult makes the call
        // if the permission is granted.
        if (ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), CALL_PHONE_PERMISSION)
            return
        }
        try {
            // A SecurityException from the call goes to ErrorHandler as its message.
            presenter.callTapped(clubsViewPager.currentItem)
        } catch (securityException: SecurityException) {
            ErrorHandler().handle(securityException.localizedMessage)
        }

    }

    override fun webSiteClicked() {
        // Each handler passes the current page index, which the presenter treats as a club index.
        presenter.webTapped(clubsViewPager.currentItem)
        Log.e("fdvfderdsg", "webSiteClicked")
    }

    override fun instagramClicked() {
        presenter.instagramTapped(clubsViewPager.currentItem)
    }

    override fun vkClicked() {
        presenter.vkTapped(clubsViewPager.currentItem)
    }

    override fun fbClicked() {
        presenter.fbTapped(clubsViewPager.currentItem)
    }

    override fun clubSwitchClicked() {
        presenter.clubSwitchClicked(clubsViewPager.currentItem)
    }

    override fun shareClicked() {
        YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS)
        // Reads the local list at the page index. The shared text joins name, address, site and
        // formatted phone with spaces.
        val clubData = clubs[clubsViewPager.currentItem]
        CommonUtils.share(clubData.name + " " + clubData.address + " " + clubData.web + " "
                + clubData.phoneNumberFormatted, activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first result is checked, because only CALL_PHONE is requested with this code.
        if (requestCode == CALL_PHONE_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.callTapped(clubsViewPager.currentItem)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both GoogleApiClient callbacks are empty.
     */
    override fun onConnectionSuspended(p0: Int) {}

    override fun onConnected(p0: Bundle?) {}

    inner class ContactsPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

        /**
         * Builds the page from presenter data and makes this fragment its click handler.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = ClubContactsFragment.newInstance(presenter.getClubData(position))
            fragment.clickHandler = this@ContactsFragment
            return fragment
        }

        override fun getItemPosition(any: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * The page count comes from the presenter, not from the local list.
         */
        override fun getCount(): Int {
            return presenter.clubsCount
        }
    }


    companion object {
        /**
         * ZOOM is used for both camera moves. CALL_PHONE_PERMISSION is the request code matched in
         * onRequestPermissionsResult.
         */
        val ZOOM = 16
        val CALL_PHONE_PERMISSION = 17
        val SELECTED_CLUB_MARKER_SIZE = 48
        val DEFAULT_MARKER_SIZE = 32
    }


}
