/*
 * Turns taps on the GPS map screen into actions, with the actionId fixed at construction choosing
 * the branch: opening the map-type, address-format and update-frequency popups, finishing the
 * activity, relocating, toggling the top switch and the address settings panel, flipping which
 * address parts are shown, and closing the first-run guides. Each popup branch refuses to run
 * while its showing flag on GpsActivity is set, sets that flag after showing, and hands a
 * GpsDismissListener the matching id so closing the popup clears the flag again. Choices reach the
 * rest of the screen by posting to StampViewModel LiveData, while address-part flags live in
 * TelvoTiaApp statics and shared preferences.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.GoogleMap

import app.components.AppUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.AddressFormatNewAdapter

import prefs.SharedPrefsUtil

import utils.DimenUtils

/**
 * One instance is made per clickable view and actionId is a val, so a given view runs the same
 * branch on every tap; the activity's popup flags and view fields are read and written directly
 * from here.
 */
class GpsActionClickListener(val activity: GpsActivity, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Values with no branch of their own, such as 17 or a negative id, run the final branch
        // that closes the location guide.
        when (actionId) {
            0 -> {
                // Stops a second map-type popup from stacking on the first; only the dismiss
                // listener set below clears this flag.
                if (activity.isMapTypePopupShowing) return
                // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT
                // arguments below rather than from the layout's root params.
                val gpsMapTypeSelectPopView: View =
                    LayoutInflater.from(view.getContext())
                        .inflate(R.layout.popup_window_map_type_selcet_layout, null)
                val gpsMapTypeSelectPop = PopupWindow(
                    gpsMapTypeSelectPopView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Outside-touchable plus focusable lets a touch outside the popup or the back key
                // close it, which fires the dismiss listener and resets the arrow and the flag.
                gpsMapTypeSelectPop.setOutsideTouchable(true)
                gpsMapTypeSelectPop.setFocusable(true)
                // Id 0 restores the down arrow and clears isMapTypePopupShowing.
                gpsMapTypeSelectPop.setOnDismissListener(GpsDismissListener(activity, 0))
                val recyclerViewGpsMapTypeSelect = gpsMapTypeSelectPopView
                    .findViewById<RecyclerView>(R.id.rv_map_type_select)
                val linearLayoutManager1 =
                    LinearLayoutManager(activity)
                recyclerViewGpsMapTypeSelect.setLayoutManager(linearLayoutManager1)
                // The list shows the three map types in this order, and the select listener is
                // given this popup window.
                recyclerViewGpsMapTypeSelect.setAdapter(
                    MapTypeAdapter(
                        activity,
                        mutableListOf(
                            GoogleMap.MAP_TYPE_NORMAL,
                            GoogleMap.MAP_TYPE_HYBRID,
                            GoogleMap.MAP_TYPE_SATELLITE
                        ),
                        activity.getStampViewModel(),
                        MapTypeSelectListener(gpsMapTypeSelectPop)
                    )
                )
                // A zero spec is MeasureSpec UNSPECIFIED, so the view reports its natural size;
                // the popup is not laid out yet, and without this measuredHeight would read 0 and
                // the offset below would be wrong.
                gpsMapTypeSelectPopView.measure(0, 0)
                val heightGpsMapTypeSelectPop = gpsMapTypeSelectPopView.measuredHeight
                val heightGpsMapTypeButton: Int = view.getHeight()
                val marginBottom =
                    DimenUtils.getDimension(activity.activityContext, R.dimen.gps_popup_window_bottom_interval)
                        .toInt()

                // showAsDropDown puts the popup's top at the anchor's bottom plus the y offset, so
                // subtracting anchor height, popup height and margin lifts it above the button.
                // For a 120 px button, a 300 px popup and a 20 px margin the offset is -440, which
                // leaves the popup's bottom 20 px above the button's top.
                gpsMapTypeSelectPop.showAsDropDown(
                    view,
                    0,  // x offset
                    -(heightGpsMapTypeButton + heightGpsMapTypeSelectPop + marginBottom)  // Y offset
                )
                // Set after showing, so further taps hit the guard at the top of this branch until
                // GpsDismissListener id 0 resets it.
                activity.isMapTypePopupShowing = true
                activity.imgMapTypeArrow?.setImageResource(R.mipmap.ic_arrow_up)
            }
            1 -> {
                // Set while the address format popup is open; id 2 in GpsDismissListener clears
                // it.
                if (activity.isAddressFormatPopupShowing) return
                // With no addresses there is nothing to preview, so the tap does nothing and no
                // flag is set.
                if (activity.addresses.isNullOrEmpty()) return
                val addressFormatSelectPopView: View =
                    LayoutInflater.from(view.getContext()).inflate(
                        R.layout.popup_window_address_format_selcet_layout,
                        null
                    )
                // MATCH_PARENT width stretches this popup across the window, unlike the
                // WRAP_CONTENT map-type popup.
                val addressFormatSelectPop = PopupWindow(
                    addressFormatSelectPopView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addressFormatSelectPop.setOutsideTouchable(true)
                addressFormatSelectPop.setFocusable(true)
                // Id 2 has no branch of its own in GpsDismissListener, so its final branch runs:
                // the address icon goes back to the down arrow and isAddressFormatPopupShowing is
                // cleared.
                addressFormatSelectPop.setOnDismissListener(GpsDismissListener(activity, 2))
                val imgAddressFormatSelectPopDefaultItemSelected =
                    addressFormatSelectPopView.findViewById<ImageView>(R.id.img_address_format_select_pop_default_item_selected)
                val tvAddressFormatSelectPopDefaultItemContent =
                    addressFormatSelectPopView.findViewById<TextView>(R.id.tv_address_format_select_pop_default_item_content)
                val rlAddressFormatSelectPopDefaultItem =
                    addressFormatSelectPopView.findViewById<RelativeLayout>(R.id.rl_address_format_select_pop_default_item)
                // Id 2 lands in GpsPopupClickListener's final branch, which posts format 1 when it
                // is not already current and then closes this popup.
                rlAddressFormatSelectPopDefaultItem.setOnClickListener(
                    GpsPopupClickListener(
                        activity,
                        addressFormatSelectPop,
                        2
                    )
                )
                if (!activity.addresses.isNullOrEmpty()) {
                    // The fixed top row previews the addresses in format 1, the same format its
                    // click selects; the adapter below covers the other formats.
                    tvAddressFormatSelectPopDefaultItemContent.setText(
                        AppUtils.formatAddress(
                            1,
                            activity.addresses
                        )
                    )
                } else {
                    tvAddressFormatSelectPopDefaultItemContent.setText("")
                }


                // With the top switch off, the row is drawn gray and unchecked whatever the
                // current format is, and only its text colour is changed here.
                if (activity.isTopSwitchOff) {
                    imgAddressFormatSelectPopDefaultItemSelected.setVisibility(View.INVISIBLE)
                    tvAddressFormatSelectPopDefaultItemContent.setTextColor(
                        ContextCompat.getColor(
                            activity.activityContext,
                            R.color.color_stamp_set_date_item_gray_text
                        )
                    )
                } else {
                    // When format 1 is current, the row gets the check mark and the selected
                    // background and text colours; any other format hides the mark and uses the
                    // plain colours.
                    if (activity.addressFormat == 1) {
                        imgAddressFormatSelectPopDefaultItemSelected.setVisibility(View.VISIBLE)
                        rlAddressFormatSelectPopDefaultItem.setBackgroundColor(
                            ContextCompat.getColor(
                                activity.activityContext,
                                R.color.color_stamp_set_address_gps_address_format_select_pop_item_select_backgraound
                            )
                        )
                        tvAddressFormatSelectPopDefaultItemContent.setTextColor(
                            ContextCompat.getColor(
                                activity.activityContext,
                                R.color.color_stamp_set_address_gps_address_format_select_pop_item_select_text
                            )
                        )
                    } else {
                        imgAddressFormatSelectPopDefaultItemSelected.setVisibility(View.INVISIBLE)
                        rlAddressFormatSelectPopDefaultItem.setBackgroundColor(
                            ContextCompat.getColor(
                                activity.activityContext,
                                R.color.color_stamp_set_address_gps_address_format_select_pop_item_backgraound
                            )
                        )
                        tvAddressFormatSelectPopDefaultItemContent.setTextColor(
                            ContextCompat.getColor(
                                activity.activityContext,
                                R.color.color_stamp_set_address_gps_address_format_select_pop_item_text
                            )
                        )
                    }
                }

                val rvAddressFormatSelect =
                    addressFormatSelectPopView.findViewById<RecyclerView>(R.id.rv_address_format_select)
                val linearLayoutManager = LinearLayoutManager(activity)
                rvAddressFormatSelect.setLayoutManager(linearLayoutManager)
                // Formats 2 through 7 fill the list, so together with the fixed row the popup
                // offers formats 1 to 7; the select listener is given this popup window.
                rvAddressFormatSelect.setAdapter(
                    AddressFormatNewAdapter(
                        activity,
                        listOf(2, 3, 4, 5, 6, 7),
                        activity.addresses,
                        activity.getStampViewModel(),
                        AddressFormatSelectListener(addressFormatSelectPop)
                    )
                )

                // Measured before showing for the same reason as the map-type popup, so the height
                // read next is the popup's natural height and not 0.
                addressFormatSelectPopView.measure(0, 0)
                val addressFormatSelectPopHeight = addressFormatSelectPopView.measuredHeight
                val tvAddressFormatSelectHeight: Int = view.getHeight()
                val marginBottom =
                    DimenUtils.getDimension(activity.activityContext, R.dimen.gps_popup_window_bottom_interval)
                        .toInt()

                // Same y formula as the map-type popup: the popup's bottom ends up the dimension's
                // margin above the tapped view's top.
                addressFormatSelectPop.showAsDropDown(
                    view,
                    0,
                    // x offset
                    -(tvAddressFormatSelectHeight + addressFormatSelectPopHeight + marginBottom) // Y offset
                )
                // Set after showing, so repeated taps hit the guard at the top of this branch
                // until the popup closes.
                activity.isAddressFormatPopupShowing = true
                activity.imgAddressContentIcon?.setImageResource(R.mipmap.ic_arrow_up)
            }
            // Closes the screen; action 7 does the same.
            2 -> activity.finish()
            3 -> {
                // Both guards return silently, so a tap without location access or before the map
                // exists changes nothing, including the flag below.
                if (!activity.canRequestLocation) return
                if (activity.googleMap == null) return
                activity.isLocationCoroutineStarted = false
                activity.startCurrentLocation()
            }
            // Posts the opposite of isTopSwitchOff. postValue queues the change for the main
            // thread, so observers see it only after this click handler has returned.
            4 -> {
                if (activity.isTopSwitchOff) {
                    activity.getStampViewModel().topSwitchOff.postValue(false)
                } else {
                    activity.getStampViewModel().topSwitchOff.postValue(true)
                }
            }
            // Works as a toggle: when the panel is shown it is hidden through the activity,
            // otherwise it is shown directly here.
            5 -> {
                if (activity.isAddressSettingsShown) {
                    activity.hideAddressSettings()
                } else {
                    val clAddressSettings = activity.clAddressSettings
                    // If the panel view is null, nothing changes and isAddressSettingsShown stays
                    // false, so the next tap tries to show it again.
                    if (clAddressSettings != null) {
                        clAddressSettings.setVisibility(View.VISIBLE)
                        activity.isAddressSettingsShown = true
                    }
                }
            }
            // Toggles whether the country part is shown, keeping the icon, the preference and
            // TelvoTiaApp.showCountry in step; nothing is written when the image view or the
            // preferences are null.
            6 -> {
                if (activity.mImgAddressSettingCountry != null) {
                    val preferences = TelvoTiaApp.sharedPreferences
                    if (preferences != null) {
                        if (TelvoTiaApp.showCountry) {
                            // Switching off is skipped whenever AppUtils.hasAtMostOneFlag()
                            // returns true, so the flag and icon stay on; switching on has no such
                            // check.
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_country", false)
                                activity.mImgAddressSettingCountry.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showCountry = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_country", true)
                            activity.mImgAddressSettingCountry.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showCountry = true
                        }
                        // A null counter counts as 0, so the first change posts 1. The counter
                        // goes up on every pass here, even when switching off was skipped, so each
                        // tap posts a new value.
                        val previousValue = activity.getStampViewModel().addressSettingsChangeCount.value ?: 0
                        activity.getStampViewModel().addressSettingsChangeCount.postValue(previousValue + 1)
                    }
                }

                // Checked after the toggle, so updateSwitchStates gets the result of the new flag
                // values; it also runs when the image view or the preferences were null.
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.updateSwitchStates(false)
                } else {
                    activity.updateSwitchStates(true)
                }
            }
            // Closes the screen, like action 2.
            7 -> activity.finish()
            8 -> {
                // Same toggle as the country switch, for TelvoTiaApp.showAdminArea, its preference
                // key and the province icon, with the same hasAtMostOneFlag guard on switching off
                // and the same counter bump.
                if (activity.mImgAddressSettingProvince != null) {
                    val preferences = TelvoTiaApp.sharedPreferences
                    if (preferences != null) {
                        if (TelvoTiaApp.showAdminArea) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_admin_area", false)
                                activity.mImgAddressSettingProvince.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showAdminArea = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_admin_area", true)
                            activity.mImgAddressSettingProvince.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showAdminArea = true
                        }
                        val previousValue = activity.getStampViewModel().addressSettingsChangeCount.value ?: 0
                        activity.getStampViewModel().addressSettingsChangeCount.postValue(previousValue + 1)
                    }
                }

                if (AppUtils.hasAtMostOneFlag()) {
                    activity.updateSwitchStates(false)
                } else {
                    activity.updateSwitchStates(true)
                }
            }
            9 -> {
                // Same toggle for TelvoTiaApp.showLocality and the city icon; switching off is
                // guarded in the same way and the change counter is bumped afterwards.
                if (activity.mImgAddressSettingCity != null) {
                    val preferences = TelvoTiaApp.sharedPreferences
                    if (preferences != null) {
                        if (TelvoTiaApp.showLocality) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_locality", false)
                                activity.mImgAddressSettingCity.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showLocality = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_locality", true)
                            activity.mImgAddressSettingCity.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showLocality = true
                        }
                        val previousValue = activity.getStampViewModel().addressSettingsChangeCount.value ?: 0
                        activity.getStampViewModel().addressSettingsChangeCount.postValue(previousValue + 1)
                    }
                }

                if (AppUtils.hasAtMostOneFlag()) {
                    activity.updateSwitchStates(false)
                } else {
                    activity.updateSwitchStates(true)
                }
            }
            10 -> {
                // Same toggle for TelvoTiaApp.showSubLocality and the region icon, with the same
                // guard on switching off and the same counter bump.
                if (activity.mImgAddressSettingRegion != null) {
                    val preferences = TelvoTiaApp.sharedPreferences
                    if (preferences != null) {
                        if (TelvoTiaApp.showSubLocality) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_sub_locality", false)
                                activity.mImgAddressSettingRegion.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showSubLocality = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_sub_locality", true)
                            activity.mImgAddressSettingRegion.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showSubLocality = true
                        }
                        val previousValue = activity.getStampViewModel().addressSettingsChangeCount.value ?: 0
                        activity.getStampViewModel().addressSettingsChangeCount.postValue(previousValue + 1)
                    }
                }

                if (AppUtils.hasAtMostOneFlag()) {
                    activity.updateSwitchStates(false)
                } else {
                    activity.updateSwitchStates(true)
                }
            }
            11 -> {
                // Same toggle for TelvoTiaApp.showThoroughfare and the street icon, with the same
                // guard on switching off and the same counter bump.
                if (activity.mImgAddressSettingStreet != null) {
                    val preferences = TelvoTiaApp.sharedPreferences
                    if (preferences != null) {
                        if (TelvoTiaApp.showThoroughfare) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_thoroughfare", false)
                                activity.mImgAddressSettingStreet.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showThoroughfare = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_thoroughfare", true)
                            activity.mImgAddressSettingStreet.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showThoroughfare = true
                        }
                        val previousValue = activity.getStampViewModel().addressSettingsChangeCount.value ?: 0
                        activity.getStampViewModel().addressSettingsChangeCount.postValue(previousValue + 1)
                    }
                }

                if (AppUtils.hasAtMostOneFlag()) {
                    activity.updateSwitchStates(false)
                } else {
                    activity.updateSwitchStates(true)
                }
            }
            12 -> {
                // Same toggle for TelvoTiaApp.showPostalCode and its icon, with the same guard on
                // switching off and the same counter bump.
                if (activity.mImgAddressSettingPostCode != null) {
                    val preferences = TelvoTiaApp.sharedPreferences
                    if (preferences != null) {
                        if (TelvoTiaApp.showPostalCode) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_postal_code", false)
                                activity.mImgAddressSettingPostCode.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showPostalCode = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(preferences, "sp_key_location_show_postal_code", true)
                            activity.mImgAddressSettingPostCode.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showPostalCode = true
                        }
                        val previousValue = activity.getStampViewModel().addressSettingsChangeCount.value ?: 0
                        activity.getStampViewModel().addressSettingsChangeCount.postValue(previousValue + 1)
                    }
                }

                if (AppUtils.hasAtMostOneFlag()) {
                    activity.updateSwitchStates(false)
                } else {
                    activity.updateSwitchStates(true)
                }
            }
            13 -> {
                // Set while the frequency popup is open; GpsDismissListener id 1 clears it.
                if (activity.isUpdateFrequencyPopupShowing) return
                val addressSetUpdateFrequencyPopView: View =
                    LayoutInflater.from(view.getContext()).inflate(
                        R.layout.popup_window_address_update_frequency_layout,
                        null
                    )
                val addressSetUpdateFrequencyPop = PopupWindow(
                    addressSetUpdateFrequencyPopView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addressSetUpdateFrequencyPop.setOutsideTouchable(true)
                addressSetUpdateFrequencyPop.setFocusable(true)

                // Id 1 in GpsDismissListener turns the frequency arrow back down and clears
                // isUpdateFrequencyPopupShowing.
                addressSetUpdateFrequencyPop.setOnDismissListener(GpsDismissListener(activity, 1))
                val imgAddressSetUpdateFrequencySelectItem15 =
                    addressSetUpdateFrequencyPopView.findViewById<ImageView>(R.id.img_address_set_update_frequency_select_item_15)
                val tvAddressSetUpdateFrequencySelectItem15 =
                    addressSetUpdateFrequencyPopView.findViewById<TextView>(R.id.tv_address_set_update_frequency_select_item_15)
                val rlAddressSetUpdateFrequencySelectItem_15 =
                    addressSetUpdateFrequencyPopView.findViewById<RelativeLayout>(R.id.rl_address_set_update_frequency_select_item_15)
                // The 15 row uses GpsPopupClickListener id 0, which posts frequency mode 1; the 30
                // row below uses id 1, which posts mode 2.
                rlAddressSetUpdateFrequencySelectItem_15.setOnClickListener(
                    GpsPopupClickListener(
                        activity,
                        addressSetUpdateFrequencyPop,
                        0
                    )
                )
                val imgAddressSetUpdateFrequencySelectItem30 =
                    addressSetUpdateFrequencyPopView.findViewById<ImageView>(R.id.img_address_set_update_frequency_select_item_30)
                val tvAddressSetUpdateFrequencySelectItem30 =
                    addressSetUpdateFrequencyPopView.findViewById<TextView>(R.id.tv_address_set_update_frequency_select_item_30)
                val rlAddressSetUpdateFrequencySelectItem_30 =
                    addressSetUpdateFrequencyPopView.findViewById<RelativeLayout>(R.id.rl_address_set_update_frequency_select_item_30)
                rlAddressSetUpdateFrequencySelectItem_30.setOnClickListener(
                    GpsPopupClickListener(
                        activity,
                        addressSetUpdateFrequencyPop,
                        1
                    )
                )

                // Mode 1 matches the 15 row and mode 2 the 30 row, as wired above; any other mode
                // marks neither row and leaves both as the layout draws them.
                val mAddressUpdateFrequency = activity.updateFrequencyMode

                when (mAddressUpdateFrequency) {
                    1 -> {
                        imgAddressSetUpdateFrequencySelectItem15.setVisibility(View.VISIBLE)
                        tvAddressSetUpdateFrequencySelectItem15.setTextColor(
                            ContextCompat.getColor(
                                activity.activityContext,
                                R.color.color_address_update_frequency_select_item_text
                            )
                        )
                    }
                    2 -> {
                        imgAddressSetUpdateFrequencySelectItem30.setVisibility(View.VISIBLE)
                        tvAddressSetUpdateFrequencySelectItem30.setTextColor(
                            ContextCompat.getColor(
                                activity.activityContext,
                                R.color.color_address_update_frequency_select_item_text
                            )
                        )
                    }
                }
                // Measured first so the width and height read next are the popup's natural size
                // rather than 0.
                addressSetUpdateFrequencyPopView.measure(0, 0)
                val addressSetUpdateFrequencyPopWidth = addressSetUpdateFrequencyPopView.measuredWidth
                val addressSetUpdateFrequencyPopHeight = addressSetUpdateFrequencyPopView.measuredHeight
                val imgAddressSettingUpdateFrequencyWidth: Int = view.getWidth()
                val imgAddressSettingUpdateFrequencyHeight: Int = view.getHeight()
                // Anchor width minus popup width lines the popup's right edge up with the tapped
                // view's: a 60 px view and a 200 px popup give -140, which shifts the popup left
                // so both right edges meet.
                val xOffset: Int = (imgAddressSettingUpdateFrequencyWidth -
                        addressSetUpdateFrequencyPopWidth)
                // The gap above the view is a fixed 10 px here, not the dimension resource used by
                // the other two popups.
                addressSetUpdateFrequencyPop.showAsDropDown(
                    view,
                    xOffset,
                    -(imgAddressSettingUpdateFrequencyHeight +
                            addressSetUpdateFrequencyPopHeight + 10)
                )
                activity.isUpdateFrequencyPopupShowing = true
                // Uses a different up-arrow image from the other two popups; GpsDismissListener id
                // 1 puts back the matching ic_down_arrow.
                activity.mTvAddressSettingUpdateFrequencyArrow.setImageResource(R.mipmap.ic_up_arrow)
            }
            // Actions 14 and 15 both only hide the address settings panel.
            14 -> activity.hideAddressSettings()
            15 -> activity.hideAddressSettings()
            // Closing the move guide records it in memory and in preferences, then shows the
            // location guide unless that one was already seen, so the two guides appear one after
            // the other.
            16 -> {
                activity.showMoveGuide = true
                activity.mClGuideMapMove.setVisibility(View.GONE)
                val preferences = TelvoTiaApp.sharedPreferences
                if (preferences != null) {
                    SharedPrefsUtil.putBoolean(
                        preferences, "sp_key_gps_map_move_guide_is_show", true
                    )
                }
                if (!activity.showLocationGuide) {
                    activity.mClGuideMapLocation.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                // Closes the location guide and stores it under its own preference key, separate
                // from the move guide's, so each guide is remembered on its own.
                activity.showLocationGuide = true
                activity.mClGuideMapLocation.setVisibility(View.GONE)
                val preferences = TelvoTiaApp.sharedPreferences
                if (preferences != null) {
                    SharedPrefsUtil.putBoolean(
                        preferences, "sp_key_gps_map_move_location_is_show", true
                    )
                }
            }
        }
    }
}
