/*
 * Turns values emitted for the stamp editing screen into changes on StampActivity, with dispatchId
 * picking which branch of onChanged handles every value this instance receives. Each branch casts
 * data to the type it expects, and most then save the value under a shared-preferences key, copy
 * it into activity fields and call the activity's refresh methods. Other branches open a dialog,
 * show one settings panel after hiding the rest, or move the map marker and camera. Branches 0, 23
 * and 28 post a reset value back to the view model after acting. A cast that does not match what
 * was posted throws, and a null passed to a non-null cast throws too.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.GpsActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.ItemClickListener
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.ContentInputBottomSheetDialog
import app.maps.MapsReflection
import prefs.SharedPrefsUtil
import app.util.CommonUtils
import app.util.AppHelpers

/**
 * Holds the activity it changes and the fixed id that picks the branch, so one instance handles
 * one kind of value.
 */
class StampObserver(
    val activity: StampActivity,
    val dispatchId: Int,
) : Observer<Any?> {
    /**
     * Runs exactly one branch per delivered value. Ids 0 to 28 have their own branch and any other
     * id falls to else, which reads data as a Boolean for the map type panel.
     */
    override fun onChanged(data: Any?) {
        when (dispatchId) {
            0 -> {
                // Expects "id,content". For example "12,Buy milk" gives idText "12" and content
                // "Buy milk". Only the first comma splits, so "3,a,b" keeps "a,b" as content.
                val value = data as String
                // 如果是空字符串，直接返回
                if (value.isEmpty()) return
                
                val commaIndex = value.indexOf(",")
                // 如果没有找到逗号，直接返回
                if (commaIndex == -1) return

                val idText = value.substring(0, commaIndex)
                val content = value.substring(commaIndex + 1)

                if (idText.isEmpty() || content.isEmpty()) return

                // toIntOrNull turns a non-numeric id such as "x" into null, which returns. Ids of
                // zero or below also return, so no dialog opens.
                val noteId = idText.toIntOrNull() ?: return
                if (noteId <= 0) return

                // Posts an empty string to the edit request. An empty value is what the check
                // above ignores, so if it is delivered again the dialog does not open a second
                // time.
                activity.stampViewModel.noteEditRequest.postValue("")
                val title = activity.getString(R.string.stamp_set_note_title)
                val cancelListener = NoteEditCancelListener()
                // Hands the original text and note id to the dialog's input callback, and the
                // cancel listener to its dismiss path.
                val confirmListener = NoteEditConfirmListener(content, noteId, activity)
                val dialog = ContentInputBottomSheetDialog().apply {
                    this.content = title
                    initialContent = content
                    // Caps the note the user can type at 50 characters.
                    maxLength = 50
                    listener = cancelListener
                    inputCallback = confirmListener
                }
                dialog.show(activity.supportFragmentManager, "CustomBottomSheetDialog")
            }

            1 -> {
                val frequencyType = data as Int
                // The new type goes into the activity field and preferences before the location
                // updates are refreshed.
                activity.addressUpdateFrequencyType = frequencyType
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_address_update_frequency_type",
                        frequencyType
                    )
                }
                activity.refreshLocationUpdates()
                // Type 2 gives 30000 ms and every other type 15000 ms. For example, type 2 gives
                // 30 s and type 1 gives 15 s. refreshLocationUpdates above runs before this
                // assignment, and the stop and start below come after it.
                activity.addressUpdateIntervalMs =
                    if (activity.addressUpdateFrequencyType == 2) 30000L else 15000L
                // While requests are paused, nothing is restarted. Otherwise updates stop, and
                // they start again only when isLocationActive is true.
                if (!activity.isLocationRequestPaused) {
                    activity.stopLocationUpdates()
                    if (activity.isLocationActive) {
                        activity.startLocationUpdates()
                    }
                }
            }

            2 -> {
                val backgroundColorType = data as Int
                // A type of zero or below is ignored completely: nothing is saved and the preview
                // is unchanged.
                if (backgroundColorType > 0) {
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_stamp_info_background_color_type",
                            backgroundColorType
                        )
                    }
                    activity.backgroundColorType = backgroundColorType
                    // Combines the chosen colour type with the current transparency, the same call
                    // case 4 makes, so either setting rebuilds the colour from both values.
                    activity.backgroundColor = MapsReflection.colorWithAlpha(
                        activity.backgroundColorType,
                        activity.backgroundTransparency
                    )
                    activity.updateStampPreview()
                }
            }

            3 -> {
                val show = data as Boolean
                if (show) {
                    activity.showLocationCard()
                }
            }

            4 -> {
                // Unlike the colour cases, this value has no range check and is saved as
                // delivered.
                val value = data as Int
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_stamp_info_background_color_transparence",
                        value
                    )
                }
                activity.backgroundTransparency = value
                activity.backgroundColor = MapsReflection.colorWithAlpha(
                    activity.backgroundColorType,
                    activity.backgroundTransparency
                )
                activity.updateStampPreview()
            }

            5 -> {
                val fontColorType = data as Int
                // A type of zero or below is ignored. Otherwise the colour reaches the four stamp
                // lines and the note, and any of those views that is null is skipped.
                if (fontColorType > 0) {
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_stamp_info_font_color_type",
                            fontColorType
                        )
                    }
                    activity.apply {
                        fontColor = MapsReflection.colorForIndex(fontColorType)
                        tvStampLine1?.setTextColor(fontColor)
                        tvStampLine2?.setTextColor(fontColor)
                        tvStampLine3?.setTextColor(fontColor)
                        tvStampLine4?.setTextColor(fontColor)
                        mTvStampNote?.setTextColor(fontColor)
                    }
                }
            }

            6 -> {
                val dateFormatType = data as Int
                // Saves and applies only positive types, then moves the adapter's selection to the
                // new type.
                if (dateFormatType > 0) {
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_stamp_info_all_date_format_type",
                            dateFormatType
                        )
                    }
                    activity.allDateFormatType = dateFormatType
                    activity.updateDateText()
                    activity.dateFormatAdapter?.setSelectedValue(dateFormatType)
                }
            }

            7 -> {
                val ymdFormatType = data as Int
                // Unlike case 6, no activity field is set here. Only the preference changes before
                // the date text and list are refreshed.
                if (ymdFormatType > 0) {
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_stamp_info_all_date_format_ymd_format_type",
                            ymdFormatType
                        )
                    }
                    activity.updateDateText()
                    activity.dateFormatAdapter?.notifyDataSetChanged()
                    // 更新控件显示
                    activity.tvDateYmdFormat?.text = CommonUtils.getDateFormatPattern(ymdFormatType)
                }
            }

            8 -> {
                // Saved to preferences only. The date text and the format list are refreshed so
                // their rows show the new weekday choice.
                val isShowWeek = data as Boolean
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putBoolean(
                        it,
                        "sp_key_stamp_info_all_date_format_week_full_name",
                        isShowWeek
                    )
                }
                activity.updateDateText()
                activity.dateFormatAdapter?.notifyDataSetChanged()
            }

            9 -> {
                // Saved to preferences only, then the date text and the list are refreshed for the
                // 12 or 24 hour choice.
                val isShow24Hour = data as Boolean
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putBoolean(
                        it,
                        "sp_key_stamp_info_all_date_format_hour_24",
                        isShow24Hour
                    )
                }
                activity.updateDateText()
                activity.dateFormatAdapter?.notifyDataSetChanged()
            }

            10 -> {
                // A null LatLng clears the picked point: device updates start again once a map exists.
                val locationData = data as LatLng?
                if (locationData == null) {
                    // With hasLocation false, case 11 drops incoming addresses until a point is
                    // picked again.
                    activity.hasLocation = false
                    if (activity.isLocationActive && activity.mGoogleMap != null) {
                        activity.startLocationUpdates()
                    }
                } else {
                    activity.hasLocation = true
                    // Device updates are stopped only when isLocationActive is false.
                    if (!activity.isLocationActive) {
                        activity.stopLocationUpdates()
                    }
                    activity.mGoogleMap?.apply {
                        // Clears everything on the map first, so the new marker is the only one
                        // shown.
                        clear()
                        val markerOptions = MarkerOptions().apply {
                            position(locationData)
                            icon(MapsReflection.fromResourceId(R.mipmap.ic_markers_default))
                            // Anchor (0.5, 1.0) places the bottom centre of the icon on the point.
                            anchor(0.5f, 1.0f)
                        }
                        addMarker(markerOptions)
                        // Recentres on the point but keeps the zoom the user already had.
                        val update = CameraUpdateFactory.newLatLngZoom(
                            locationData,
                            cameraPosition.zoom
                        )
                        moveCamera(update)
                    }
                    // The coordinates go onto the activity before updateLocationDisplay runs, and
                    // the adapter below copies them from there.
                    activity.apply {
                        longitude = locationData.longitude
                        latitude = locationData.latitude
                        updateLocationDisplay()
                    }

                    activity.longitudeLatitudesAdapter?.let { adapter ->
                        // 更新适配器中经纬度数据,然后刷新
                        adapter.longitude = activity.longitude
                        adapter.latitude = activity.latitude
                        // Redraws every row, since any of them may show the coordinates.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            11 -> {
                val address = data as String
                // Addresses that arrive while no point is set are discarded, not stored.
                if (activity.hasLocation) {
                    activity.updateAddressText(address)
                }
            }

            12 -> {
                val isShowLongitudeLatitude = data as Boolean
                // Opening a panel follows the same three steps here and in cases 15, 24, 25, 27
                // and else: hide all panels, reset panel state, then show one container.
                if (isShowLongitudeLatitude) {
                    activity.hideSettingPanels() // 隐藏所有设置面板
                    activity.resetPanelState()
                    activity.mClStampSetContentLongitudeLatitude.visibility = View.VISIBLE
                } else {
                    activity.hidePanel()
                }
            }

            13 -> {
                val addressFormatType= data as Int
                // Only positive types are saved. updateAddressFormat then reads the activity field
                // set just before it.
                if (addressFormatType > 0) {
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_stamp_info_address_format_type",
                            addressFormatType
                        )
                    }
                    activity.addressFormatType = addressFormatType
                    activity.updateAddressFormat()
                }
            }

            14 -> {
                // 地图类型
                val newMapType = data as Int
                // The map type is set before the option highlights change. Values other than 1, 2
                // and 4 change the map but leave the highlights as they were.
                activity.mGoogleMap?.mapType = newMapType

                // Exactly one of the three rows gets the bordered background and the select
                // colour, and the other two get the plain background and content colour.
                when (newMapType) {
                    1 -> {
                        activity.clMapTypeNormal?.setBackgroundResource(R.drawable.map_type_item_rounded_border)
                        activity.clMapTypeSatellite?.setBackgroundResource(R.drawable.map_type_item_rounded)
                        activity.clMapTypeTerrain?.setBackgroundResource(R.drawable.map_type_item_rounded)
                        activity.tvMapTypeNormal?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_select
                            )
                        )
                        activity.tvMapTypeSatellite?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_content_text
                            )
                        )
                        activity.tvMapTypeTerrain?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_content_text
                            )
                        )
                    }

                    2 -> {
                        activity.clMapTypeNormal?.setBackgroundResource(R.drawable.map_type_item_rounded)
                        activity.clMapTypeSatellite?.setBackgroundResource(R.drawable.map_type_item_rounded_border)
                        activity.clMapTypeTerrain?.setBackgroundResource(R.drawable.map_type_item_rounded)
                        activity.tvMapTypeNormal?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_content_text
                            )
                        )
                        activity.tvMapTypeSatellite?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_select
                            )
                        )
                        activity.tvMapTypeTerrain?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_content_text
                            )
                        )
                    }

                    4 -> {
                        activity.clMapTypeNormal?.setBackgroundResource(R.drawable.map_type_item_rounded)
                        activity.clMapTypeSatellite?.setBackgroundResource(R.drawable.map_type_item_rounded)
                        activity.clMapTypeTerrain?.setBackgroundResource(R.drawable.map_type_item_rounded_border)
                        activity.tvMapTypeNormal?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_content_text
                            )
                        )
                        activity.tvMapTypeSatellite?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_content_text
                            )
                        )
                        activity.tvMapTypeTerrain?.setTextColor(
                            ContextCompat.getColor(
                                activity.getActivityContext(),
                                R.color.color_bottom_dialog_set_map_type_select
                            )
                        )
                    }
                }
            }

            15 -> {
                // Page 0 of the shared colour pager is chosen without animation. False closes the
                // colour panel instead of the generic panel.
                val isShowColor = data as Boolean
                if (isShowColor) {
                    activity.hideSettingPanels() // 隐藏所有设置面板
                    activity.resetPanelState()
                    activity.mClStampSetContentColor.visibility = View.VISIBLE
                    activity.mViewPagerColor.setCurrentItem(0, false)
                } else {
                    activity.hideColorPanel()
                }
            }

            16 -> {
                val temperatureType = data as Int
                // The display refresh and the weather reload both run after the preference is
                // saved.
                activity.weatherTemperatureType = temperatureType
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_stamp_info_weather_temperature_type",
                        temperatureType
                    )
                }
                activity.refreshStampDisplay()
                activity.refreshWeather()
            }

            17 -> {
                val iconUrl = data as String
                activity.weatherIconUrl = iconUrl
                // The icon loads only when it is not hidden, the URL is not empty and the image
                // view exists. Otherwise only the URL field is updated.
                if (!activity.isWeatherIconHidden && 
                    iconUrl.isNotEmpty() && 
                    activity.mImgStampWeatherConditions != null) {
                    val requestOptions = RequestOptions().centerCrop()
                    
                    Glide.with(activity.getActivityContext())
                        .load(activity.weatherIconUrl)
                        .apply(requestOptions)
                        .into(activity.mImgStampWeatherConditions)
                    
                    // Shows the weather row if it was hidden. It is never hidden here.
                    activity.mRlStampWeather?.apply {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            18 -> {
                val temperature = data as String
                // Stores the Celsius text only, and refreshStampDisplay decides what is shown.
                activity.temperatureCelsius = temperature
                activity.refreshStampDisplay()
            }

            19 -> {
                val temperature = data as String
                // Same as case 18 for the Fahrenheit text.
                activity.temperatureFahrenheit = temperature
                activity.refreshStampDisplay()
            }

            20 -> {
                val noteText = data as String
                // Only a changed note restyles the text view. The steps after this block run on
                // every value, even an unchanged one.
                if (activity.noteText != noteText) {
                    activity.noteText = noteText
                    activity.mTvStampNote?.apply {
                        // 设置固定大小
                        val fixedTextSize =
                            activity.resources.getDimension(R.dimen.sp_stamp_note_text)
                        // Auto-size is turned off on API 26 and later, so the fixed size set next
                        // is not overridden.
                        if (Build.VERSION.SDK_INT >= 26) {
                            setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                        }
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, fixedTextSize)

                        // 加载图标并设置
                        val drawable = ResourcesCompat.getDrawable(
                            activity.getActivityContext().resources,
                            R.mipmap.ic_note,
                            null
                        )!!

                        // 获取图标和文字间距的像素值
                        activity.resources.getDimensionPixelSize(R.dimen.stamp_info_icon_text_interval)

                        // Null or empty text passes an empty string with the icon, so the view
                        // never receives null.
                        if (activity.noteText.isNullOrEmpty()) {
                            // 设置空文本
                            AppHelpers.setTextWithIcon(this, "", drawable, fixedTextSize, 3)
                        } else {
                            AppHelpers.setTextWithIcon(
                                this,
                                activity.noteText,
                                drawable,
                                fixedTextSize,
                                3
                            )
                        }
                    }
                }
                // 检查是否只显示便签信息
                activity.isNoteOnly = activity.hideAddress && activity.hideLocation &&
                        activity.hideDate && activity.noteText.isEmpty()

                activity.updateStampPreview()
                activity.refreshNoteVisibility()

                // 更新便签显示状态
                activity.mTvStampNote?.visibility =
                    if (activity.noteText.isEmpty()) View.GONE else View.VISIBLE
                activity.refreshStampLayout()
            }

            21 -> {
                val noteInfo = data as String
                // Only a changed note is processed. Re-delivering the same string leaves
                // preferences and the adapter alone.
                if (activity.noteInfo != noteInfo) {
                    activity.noteInfo = noteInfo

                    val apiDateStr = activity.formatNoteText(noteInfo)

                    // Posts the formatted text only when it differs from the current note text, so
                    // no identical value is posted.
                    if (!apiDateStr.equals(activity.noteText)) {
                        activity.stampViewModel.noteText.postValue(apiDateStr)
                    }

                    // 保存到SharedPreferences
                    TelvoTiaApp.sharedPreferences?.edit {
                        putString("sp_key_stamp_info_note_info", noteInfo)
                    }

                    // Marks whether there is a note at all before the adapter selection is brought
                    // in line.
                    activity.setNoteEmpty(noteInfo.isEmpty())

                    activity.mAdapterStampNote?.let { adapter ->
                        if (noteInfo.isEmpty()) {
                            // An empty note means no item is selected: selectedNoteId -1 plus
                            // isNoneSelected.
                            adapter.isNoneSelected = true
                            adapter.selectedNoteId = -1
                            adapter.notifyDataSetChanged()
                        } else {
                            val selectedId = activity.selectedNoteId
                            // The adapter is redrawn only when the selected id actually changes.
                            if (selectedId != adapter.selectedNoteId) {
                                adapter.selectedNoteId = selectedId
                                // A negative id updates the selection but leaves isNoneSelected
                                // as it was.
                                if (selectedId >= 0) {
                                    adapter.isNoneSelected = false
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            22 -> {
                // Stores the flag, then refreshes the preview and the note visibility that depends
                // on it.
                activity.isWeatherVisible = data as Boolean

                activity.updateStampPreview()
                activity.refreshNoteVisibility()
            }

            23 -> {
                val value = data as String
                // 如果是空字符串，直接返回
                if (value.isEmpty()) return

                // Parses "id,content" exactly as case 0 does. An empty value, a missing comma, an
                // empty part, or an id that is not a positive number returns with no dialog.
                val commaIndex = value.indexOf(",")
                // 如果没有找到逗号，直接返回
                if (commaIndex == -1) return

                val idText = value.substring(0, commaIndex)
                val content = value.substring(commaIndex + 1)

                if (idText.isEmpty() || content.isEmpty()) return

                val noteId = idText.toIntOrNull() ?: return
                if (noteId <= 0) return

                // Posts an empty string to the delete request. Case 23 ignores an empty value, so
                // a repeat delivery does nothing.
                activity.stampViewModel.noteDeleteRequest.postValue("")
                // The sheet is built here, not from a fragment, so it is not restored by the
                // fragment manager.
                val delDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
                val delDialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.del_bottom_dialog_layout, null)
                delDialog.setContentView(delDialogView)
                delDialogView.findViewById<TextView>(R.id.del_tv_title)
                    .text = activity.getString(R.string.stamp_set_note_del_tips_title)
                delDialogView.findViewById<TextView>(R.id.del_tv_content)
                    .text = activity.getString(R.string.stamp_set_note_del_tips_content)
                delDialogView.findViewById<RelativeLayout>(R.id.del_button_del)
                    .apply {
                        // The delete button gets the note id, the activity and the dialog, so its
                        // click can act on that note and close the sheet.
                        setOnClickListener(
                            ItemClickListener(
                                noteId,
                                activity,
                                5,
                                delDialog
                            )
                        )
                    }

                // The cancel button receives the same dialog through ActionClickListener.
                delDialogView.findViewById<RelativeLayout>(R.id.del_button_cancel)
                    .setOnClickListener(
                        ActionClickListener(delDialog, 1)
                    )
                delDialog.show()
            }

            24 -> {
                val isShowBackgroundColor = data as Boolean
                if (isShowBackgroundColor) {
                    activity.hideSettingPanels()
                    activity.resetPanelState()
                    // Shares the container with the colour panel in case 15. Page 1 holds the
                    // background colours and page 0 the font colours, switched without animation.
                    activity.mClStampSetContentColor.visibility = View.VISIBLE
                    activity.mViewPagerColor.setCurrentItem(1, false)
                } else {
                    activity.hideColorPanel()
                }
            }

            25 -> {
                val isShowDate = data as Boolean
                if (isShowDate) {
                    activity.hideSettingPanels() // 隐藏所有设置面板
                    activity.resetPanelState()
                    activity.mClStampSetContentDate.visibility = View.VISIBLE
                } else {
                    activity.hidePanel()
                }
            }

            26 -> {
                val isHide = data as Boolean
                // Only true acts. It hides the date content and shows the hint, and false changes
                // nothing.
                if (isHide) {
                    activity.mClStampSetContentDate?.visibility = View.GONE
                    activity.clStampDateHint?.apply {
                        visibility = View.VISIBLE
                        // Set inside apply, so the flag stays unchanged when the hint view is
                        // null.
                        activity.isDateHintShown = true
                    }
                }
            }

            27 -> {
                val isShowNote = data as Boolean
                if (isShowNote) {
                    // Notes are read from the database only while the cached list is empty. An
                    // empty database leaves the list empty, so the next open queries again.
                    if (activity.noteList.isEmpty()) {
                        activity.noteList = AppHelpers.notesDatabase().allNotes()

                        // The adapter is updated only with a non-empty list, together with the
                        // current note so it can mark the selection.
                        if (activity.noteList.isNotEmpty()) {
                            // 使用缓存的便签数据更新适配器
                            activity.mAdapterStampNote.updateNotes(
                                activity.noteInfo,
                                activity.noteList
                            )
                        }
                    }

                    activity.hideSettingPanels() // 隐藏所有设置面板
                    activity.resetPanelState()
                    activity.mClStampSetContentNote.visibility = View.VISIBLE
                } else {
                    activity.hidePanel()
                }
            }

            28 -> {
                val isShowGpsList = data as Boolean
                if (isShowGpsList) {
                    // Each true opens a new GpsActivity.
                    activity.startActivity(Intent(activity, GpsActivity::class.java))
                    // The flag drops back to false. That lets the next true open the list again;
                    // without it, re-delivering the value would relaunch the
                    // screen.
                    activity.stampViewModel.showGpsList.postValue(false)
                } else {
                    // Nothing to open; posting false again here would deliver it back forever.
                }
            }

            else -> {
                // Any id not listed above lands here and is read as the map type panel flag. A
                // non-Boolean value throws.
                val isShowMapType = data as Boolean
                if (isShowMapType) {
                    activity.hideSettingPanels() // 隐藏所有设置面板
                    activity.resetPanelState()
                    activity.mClStampSetContentMapType.visibility = View.VISIBLE
                } else {
                    activity.hidePanel()
                }
            }
        }
    }
}
