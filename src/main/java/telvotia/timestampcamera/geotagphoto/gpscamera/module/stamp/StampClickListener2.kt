/*
 * Routes each tap on the stamp screen to the StampActivity it was built with, branching on
 * actionId. Simple branches call a method on the activity or post a new value to one of its view
 * model's LiveData fields, which observers then apply. Map-type and address-field branches also
 * write shared preferences. Two branches build popups anchored to the tapped view; their open
 * state lives in activity flags that StampDismissListener clears on close, so tapping again while
 * a popup is open does nothing. Ids with no branch of their own toggle the position panel.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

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
import app.components.AppUtils
import com.google.android.gms.maps.GoogleMap
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import prefs.SharedPrefsUtil

// Click handlers of the stamp screen; actionId selects which control was tapped.
class StampClickListener2(val activity: StampActivity, val actionId: Int) : View.OnClickListener {
    /**
     * The id is fixed at construction, so one listener instance performs the same action whichever
     * view it is attached to.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                activity.showNoteContentInputDialog()
            }

            1 -> {
                // The flag is set once the popup is shown and cleared by StampDismissListener with
                // id 1 when it closes, so repeated taps while the popup is open are ignored.
                if (!activity.isDatePopupShowing) {
                    // Inflated with a null parent because the view is hosted by a PopupWindow, not
                    // the activity layout; its size comes from the WRAP_CONTENT values passed to
                    // the PopupWindow constructor.
                    val popupView = LayoutInflater.from(v.context)
                        .inflate(R.layout.popup_window_ymd_format_selcet_layout, null)
                    val popupWindow = PopupWindow(
                        popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Outside touches dismiss the popup, and focus lets the back key close it;
                    // every way of closing runs the dismiss listener that resets the flag and the
                    // arrow.
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    popupWindow.setOnDismissListener(StampDismissListener(activity, 1))
                    val rvYMDFormat = popupView.findViewById<RecyclerView>(R.id.rv_ymd_format_select)
                    rvYMDFormat.layoutManager = LinearLayoutManager(activity)
                    val formatItems = listOf(1, 2, 3, 4, 5, 6)
                    // The adapter gets the item list, the view model and a lambda that dismisses
                    // this popup, so closing through that lambda also runs the dismiss listener.
                    val ymdFormatAdapter: YMDFormatAdapter =
                        YMDFormatAdapter(activity, formatItems, activity.viewModel) { popupWindow.dismiss() }
                    rvYMDFormat.adapter = ymdFormatAdapter
                    // Measuring with spec 0 (UNSPECIFIED) gives the popup's natural size before it
                    // is shown, which the offsets below need.
                    popupView.measure(0, 0)
                    val width = popupView.measuredWidth
                    val height = popupView.measuredHeight
                    // showAsDropDown offsets from the anchor's bottom-left corner: x = v.width -
                    // width right-aligns the popup with the anchor, and y = -v.height - height -
                    // 10 lifts it above the anchor with a 10 px gap. Example: an anchor of 200x60
                    // and a popup of 150x300 give x 50 and y -370, so the popup's bottom sits 10
                    // px above the anchor's top.
                    popupWindow.showAsDropDown(
                        v, v.width - width,
                        -v.height - height - 10
                    )
                    activity.isDatePopupShowing = true
                    // The arrow view is optional on the activity, so it is changed only when
                    // present.
                    if (activity.ymdArrowImage != null)
                        activity.ymdArrowImage!!.setImageResource(R.mipmap.ic_arrow_down_yellow)
                }
            }

            2 -> {
                activity.finish()
            }

            3 -> {
                activity.finish()
            }

            4 -> {
                activity.resetStampView()
            }

            5 -> {
                activity.resetStampView()
            }

            6 -> {
                // Posts false only when the current value is true; null or false leaves the
                // LiveData untouched, so observers get no redundant notification.
                if (activity.viewModel.isAddressVisible.value == true) {
                    activity.viewModel.isAddressVisible.postValue(false)
                }
                // Collapsing is checked separately, so hiding also collapses the address when it
                // was expanded.
                if (activity.viewModel.isAddressExpanded.value == true) {
                    activity.viewModel.isAddressExpanded.postValue(false)
                }
            }

            7 -> {
                // This branch only hides the settings dialog by posting false.
                activity.viewModel.isSettingsDialogShown.postValue(false)
            }

            8 -> {
                // The map type is persisted under the key shared with ids 9 and 10, then posted
                // for the live map. When TelvoTiaApp.sharedPreferences is null, only the view
                // model changes.
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_stamp_info_google_map_type",
                        GoogleMap.MAP_TYPE_NORMAL
                    )
                }
                activity.viewModel.mapType.postValue(GoogleMap.MAP_TYPE_NORMAL)
            }

            9 -> {
                // Same as id 8, with the hybrid map type.
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_stamp_info_google_map_type",
                        GoogleMap.MAP_TYPE_HYBRID
                    )
                }
                activity.viewModel.mapType.postValue(GoogleMap.MAP_TYPE_HYBRID)
            }

            10 -> {
                // Same as id 8, with the satellite map type.
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_stamp_info_google_map_type",
                        GoogleMap.MAP_TYPE_SATELLITE
                    )
                }
                activity.viewModel.mapType.postValue(GoogleMap.MAP_TYPE_SATELLITE)
            }

            11 -> {
                // Hides the stamp info by posting false; nothing here sets it back to true.
                activity.viewModel.isStampInfoVisible.postValue(false)
            }

            12 -> {
                // Toggles from the activity's own isBottomPanelOpen flag rather than the LiveData
                // value, so the result follows what the activity records as open.
                activity.viewModel.isBottomPanelVisible.postValue(!activity.isBottomPanelOpen)
            }

            13 -> {
                // Ids 13 and 14 select stamp style 1 and 2.
                activity.viewModel.stampStyle.postValue(1)
            }

            14 -> {
                activity.viewModel.stampStyle.postValue(2)
            }

            15 -> {
                // The preference and flag update is skipped entirely when the switch image is
                // missing, but the settings refresh after this block still runs.
                if (activity.countrySwitchImage != null) {
                    TelvoTiaApp.sharedPreferences?.let {
                        // Turning country off is applied only while AppUtils.hasAtMostOneFlag()
                        // returns false; otherwise the switch image, the preference and
                        // TelvoTiaApp.showCountry all stay on. Turning it on has no such check.
                        if (TelvoTiaApp.showCountry) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(
                                    it,
                                    "sp_key_location_show_country",
                                    false
                                )
                                activity.countrySwitchImage!!.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showCountry = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(
                                it,
                                "sp_key_location_show_country",
                                true
                            )
                            activity.countrySwitchImage!!.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showCountry = true
                        }
                        // The refresh counter is bumped even when a turn-off was refused, so
                        // observers re-run on every tap. A null count is treated as 0: null
                        // becomes 1, and 4 becomes 5.
                        val count = activity.viewModel.addressRefreshCount.value?.plus(1) ?: 1
                        activity.viewModel.addressRefreshCount.postValue(count)
                    }
                }
                // Evaluated after the toggle above, so refreshAddressSettings receives the
                // negation of hasAtMostOneFlag() as it stands once this tap has been applied.
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.refreshAddressSettings(false)
                } else {
                    activity.refreshAddressSettings(true)
                }
            }

            16 -> {
                // Same toggle pattern as id 15, for the admin-area switch, preference key and
                // TelvoTiaApp.showAdminArea.
                if (activity.adminAreaSwitchImage != null) {
                    TelvoTiaApp.sharedPreferences?.let {
                        if (TelvoTiaApp.showAdminArea) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(
                                    it,
                                    "sp_key_location_show_admin_area",
                                    false
                                )
                                activity.adminAreaSwitchImage!!.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showAdminArea = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(
                                it,
                                "sp_key_location_show_admin_area",
                                true
                            )
                            activity.adminAreaSwitchImage!!.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showAdminArea = true
                        }
                        val count = activity.viewModel.addressRefreshCount.value?.plus(1) ?: 1
                        activity.viewModel.addressRefreshCount.postValue(count)
                    }
                }
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.refreshAddressSettings(false)
                } else {
                    activity.refreshAddressSettings(true)
                }

            }

            17 -> {
                // Same toggle pattern as id 15, for the locality switch, preference key and
                // TelvoTiaApp.showLocality.
                if (activity.localitySwitchImage != null) {
                    TelvoTiaApp.sharedPreferences?.let {
                        if (TelvoTiaApp.showLocality) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(
                                    it,
                                    "sp_key_location_show_locality",
                                    false
                                )
                                activity.localitySwitchImage!!.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showLocality = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(
                                it,
                                "sp_key_location_show_locality",
                                true
                            )
                            activity.localitySwitchImage!!.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showLocality = true
                        }
                        val count = activity.viewModel.addressRefreshCount.value?.plus(1) ?: 1
                        activity.viewModel.addressRefreshCount.postValue(count)
                    }
                }
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.refreshAddressSettings(false)
                } else {
                    activity.refreshAddressSettings(true)
                }
            }

            18 -> {
                // Same toggle pattern as id 15, for the sub-locality switch, preference key and
                // TelvoTiaApp.showSubLocality.
                if (activity.subLocalitySwitchImage != null) {
                    TelvoTiaApp.sharedPreferences?.let {
                        if (TelvoTiaApp.showSubLocality) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(
                                    it,
                                    "sp_key_location_show_sub_locality",
                                    false
                                )
                                activity.subLocalitySwitchImage!!.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showSubLocality = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(
                                it,
                                "sp_key_location_show_sub_locality",
                                true
                            )
                            activity.subLocalitySwitchImage!!.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showSubLocality = true
                        }
                        val count = activity.viewModel.addressRefreshCount.value?.plus(1) ?: 1
                        activity.viewModel.addressRefreshCount.postValue(count)
                    }
                }
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.refreshAddressSettings(false)
                } else {
                    activity.refreshAddressSettings(true)
                }

            }

            19 -> {
                // Same toggle pattern as id 15, for the thoroughfare switch, preference key and
                // TelvoTiaApp.showThoroughfare.
                if (activity.thoroughfareSwitchImage != null) {
                    TelvoTiaApp.sharedPreferences?.let {
                        if (TelvoTiaApp.showThoroughfare) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(
                                    it,
                                    "sp_key_location_show_thoroughfare",
                                    false
                                )
                                activity.thoroughfareSwitchImage!!.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showThoroughfare = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(
                                it,
                                "sp_key_location_show_thoroughfare",
                                true
                            )
                            activity.thoroughfareSwitchImage!!.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showThoroughfare = true
                        }
                        val count = activity.viewModel.addressRefreshCount.value?.plus(1) ?: 1
                        activity.viewModel.addressRefreshCount.postValue(count)
                    }
                }
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.refreshAddressSettings(false)
                } else {
                    activity.refreshAddressSettings(true)
                }
            }

            20 -> {
                // Same toggle pattern as id 15, for the postal-code switch, preference key and
                // TelvoTiaApp.showPostalCode.
                if (activity.postCodeSwitchImage != null) {
                    TelvoTiaApp.sharedPreferences?.let {
                        if (TelvoTiaApp.showPostalCode) {
                            if (!AppUtils.hasAtMostOneFlag()) {
                                SharedPrefsUtil.putBoolean(
                                    it,
                                    "sp_key_location_show_postal_code",
                                    false
                                )
                                activity.postCodeSwitchImage!!.setImageResource(R.mipmap.ic_switch_off)
                                TelvoTiaApp.showPostalCode = false
                            }
                        } else {
                            SharedPrefsUtil.putBoolean(
                                it,
                                "sp_key_location_show_postal_code",
                                true
                            )
                            activity.postCodeSwitchImage!!.setImageResource(R.mipmap.ic_switch_on)
                            TelvoTiaApp.showPostalCode = true
                        }
                        val count = activity.viewModel.addressRefreshCount.value?.plus(1) ?: 1
                        activity.viewModel.addressRefreshCount.postValue(count)
                    }
                }
                if (AppUtils.hasAtMostOneFlag()) {
                    activity.refreshAddressSettings(false)
                } else {
                    activity.refreshAddressSettings(true)
                }

            }

            21 -> {
                // Guarded like the date popup; StampDismissListener with id 0 clears
                // isUpdateFrequencyPopupShowing and restores the arrow when this popup closes.
                if (!activity.isUpdateFrequencyPopupShowing) {
                    val popupView = LayoutInflater.from(v.context)
                        .inflate(R.layout.popup_window_address_update_frequency_layout, null)
                    val popupWindow = PopupWindow(
                        popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    popupWindow.setOnDismissListener(StampDismissListener(activity, 0))
                    // The rows whose ids end in _15 are wired to PopupSelectClickListener action
                    // 0, which sets frequency 1. Each row listener receives this popupWindow so it
                    // can dismiss it.
                    val imgFrequency0 =
                        popupView.findViewById<ImageView>(R.id.img_address_set_update_frequency_select_item_15)
                    val tvFrequency0 =
                        popupView.findViewById<TextView>(R.id.tv_address_set_update_frequency_select_item_15)
                    popupView.findViewById<RelativeLayout>(R.id.rl_address_set_update_frequency_select_item_15)
                        .setOnClickListener(PopupSelectClickListener(activity, popupWindow, 0))

                    // The rows whose ids end in _30 are wired to action 1, which sets frequency 2.
                    val imgFrequency1 =
                        popupView.findViewById<ImageView>(R.id.img_address_set_update_frequency_select_item_30)
                    val tvFrequency1 =
                        popupView.findViewById<TextView>(R.id.tv_address_set_update_frequency_select_item_30)
                    popupView.findViewById<RelativeLayout>(R.id.rl_address_set_update_frequency_select_item_30)
                        .setOnClickListener(PopupSelectClickListener(activity, popupWindow, 1))
                    // Marks the current choice by showing that row's image and recoloring its
                    // text. Any value other than 1 or 2 leaves both rows unmarked.
                    when (activity.addressUpdateFrequency) {
                        1 -> {
                            imgFrequency0.visibility = View.VISIBLE
                            tvFrequency0.setTextColor(
                                ContextCompat.getColor(
                                    activity.activityContext,
                                    R.color.color_address_update_frequency_select_item_text
                                )
                            )
                        }

                        2 -> {
                            imgFrequency1.visibility = View.VISIBLE
                            tvFrequency1.setTextColor(
                                ContextCompat.getColor(
                                    activity.activityContext,
                                    R.color.color_address_update_frequency_select_item_text
                                )
                            )
                        }
                    }
                    // Uses the same measure-then-offset placement as the date popup but without
                    // the 10 px gap, so the popup's bottom meets the anchor's top.
                    popupView.measure(0, 0)
                    val width = popupView.measuredWidth
                    val height = popupView.measuredHeight
                    popupWindow.showAsDropDown(v, v.width - width, -v.height - height)
                    activity.isUpdateFrequencyPopupShowing = true
                    activity.updateFrequencyArrowImage!!.setImageResource(R.mipmap.ic_up_arrow)
                }
            }

            22 -> {
                // Ids 22 and 23 both hide the overlay, while id 27 toggles it.
                activity.hideOverlay()
            }

            23 -> {
                activity.hideOverlay()
            }

            24 -> {
                // Hides the address switch by posting false; this branch never posts true.
                activity.viewModel.isAddressSwitchVisible.postValue(false)
            }

            25 -> {
                // Toggled from the activity's isFontPanelOpen flag, in the same way as the bottom
                // panel.
                activity.viewModel.isFontPanelVisible.postValue(
                    !activity.isFontPanelOpen
                )
            }

            26 -> {
                activity.showStampTips()
            }

            27 -> {
                // The choice depends on the activity's isOverlayShown flag, so that flag has to
                // stay in step with showOverlay and hideOverlay.
                if (activity.isOverlayShown) {
                    activity.hideOverlay()
                } else {
                    activity.showOverlay()
                }
            }

            28 -> {
                // Only posts isSavePending as true; nothing in this listener resets it.
                activity.viewModel.isSavePending.postValue(true)
            }

            else -> {
                // Every id without its own branch, including negative ids and ids above 28,
                // toggles the position panel from isPositionPanelOpen.
                activity.viewModel.isPositionPanelVisible.postValue(!activity.isPositionPanelOpen)
            }
        }


    }

}
