/*
 * Reacts to stamp-setting LiveData changes on StampActivity, with mode telling which setting the
 * value carries and what type it is cast to. Most modes follow one path: store the new flag in
 * shared preferences, copy it into the activity field, recompute derived flags, then refresh
 * switch icons, adapters, content rows and the stamp. hideLocation is true only when altitude and
 * longitude/latitude are both hidden, and hideAllInfo only when date, address and location are
 * hidden and customText is empty. Each handler recomputes them from the current fields, so they
 * stay consistent whichever switch changed.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import util.putBoolean
import util.putInt

class StampSwitchObserver(
    val activity: StampActivity,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 opens the weather panel: the other set-content panels are hidden and
                // their state reset first, so only the weather panel stays open.
                val show = value as Boolean
                activity.run {
                    if (show) {
                        hideSetContents()
                        resetSetContentState()
                        // 显示天气设置面板
                        mClStampSetContentWeather!!.visibility = View.VISIBLE
                    } else {
                        hideWeatherSetContent()
                    }
                }
                return
            }
            1 -> {
                // 天气隐藏开关
                val hidden = value as Boolean
                activity.run {
                    // The field is written first because the preference write below stores
                    // this.hideWeather.
                    this.hideWeather = hidden
                    TelvoTiaApp.sharedPreferences?.putBoolean(
                        "sp_key_stamp_info_hide_weather",
                        this.hideWeather
                    )
                    updateWeatherSwitch()
                    updateWeatherStamp()
                    refreshStamp()
                    // 显示天气
                    if (!this.hideWeather) {
                        // With a cached icon URL the weather is shown from cached data; with none,
                        // a fetch starts unless isWeatherLoading says one is already running.
                        if (weatherIconUrl.isNotEmpty()) {
                            // Each view is null-checked on its own, so icon and temperature are
                            // set independently; the weather row is made visible only after its
                            // icon load starts.
                            if (mImgStampWeatherConditions != null) {
                                // 该选项未应用到加载请求
                                Glide.with(currentContext()!!).load(weatherIconUrl).into(mImgStampWeatherConditions!!)
                                if (mRlStampWeather != null && mRlStampWeather!!.visibility != View.VISIBLE) {
                                    mRlStampWeather!!.visibility = View.VISIBLE
                                }
                            }
                            if (mTvStampWeatherTemperature != null) {
                                // temperatureUnit 1 shows the Celsius string and 2 the Fahrenheit
                                // string; any other unit, or an empty string, leaves the current
                                // text unchanged.
                                when (temperatureUnit) {
                                    1 -> {
                                        if (temperatureCelsius.isNotEmpty()) {
                                            mTvStampWeatherTemperature!!.text =
                                                temperatureCelsius
                                        }
                                    }
                                    2 -> {
                                        if (temperatureFahrenheit.isNotEmpty()) {
                                            mTvStampWeatherTemperature!!.text =
                                                temperatureFahrenheit
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!this.isWeatherLoading) {
                                this.loadWeather()
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                // 日期隐藏开关
                val hidden = value as Boolean
                activity.run {
                    // Here the preference is written before the field, but it stores the hidden
                    // value directly, so the stored value is the same either way.
                    TelvoTiaApp.sharedPreferences?.putBoolean(
                        "sp_key_stamp_info_hide_date",
                        hidden
                    )
                    this.hideDate = hidden
                    // Example: with address and location hidden and customText empty, hiding the
                    // date makes hideAllInfo true, and showing it again makes it false.
                    this.hideAllInfo = this.hideDate && this.hideAddress && this.hideLocation && this.customText.isEmpty()
                    updateInfoVisibility()
                    refreshStamp()
                    // The date format list stays on screen but is marked disabled and rebound so
                    // its items redraw.
                    this.dateFormatAdapter?.let { adapter ->
                        adapter.isDisabled = hidden
                        adapter.notifyDataSetChanged()
                    }
                    if (this.mImgDateSwitch != null) {
                        if (hideDate) {
                            this.mImgDateSwitch!!.setImageResource(R.mipmap.ic_switch_off)
                        } else {
                            this.mImgDateSwitch!!.setImageResource(R.mipmap.ic_switch_on)
                        }
                    }
                    this.dateContentView?.let { viewDate ->
                        if (hideDate) {
                            viewDate.visibility = View.GONE
                        } else {
                            viewDate.visibility = View.VISIBLE
                        }
                    }
                    // Runs after the date row's visibility is set in this branch.
                    updateInfoLayout()
                }
                return
            }
            3 -> {
                // 地址隐藏开关
                val hidden = value as Boolean
                activity.run {
                    TelvoTiaApp.sharedPreferences?.putBoolean("sp_key_stamp_info_hide_address", hidden)
                    this.hideAddress = hidden
                    this.hideAllInfo = this.hideDate && this.hideAddress && this.hideLocation && this.customText.isEmpty()
                    updateInfoVisibility()
                    refreshStamp()
                    this.addressFormatAdapter?.let { adapter ->
                        adapter.isDisabled = hidden
                        adapter.notifyDataSetChanged()
                    }
                    if (this.mImgAddressSwitch != null) {
                        if (hideAddress) {
                            this.mImgAddressSwitch!!.setImageResource(R.mipmap.ic_switch_off)
                        } else {
                            this.mImgAddressSwitch!!.setImageResource(R.mipmap.ic_switch_on)
                        }
                    }
                    this.addressContentView?.let { viewAddress ->
                        if (hideAddress) {
                            viewAddress.visibility = View.GONE
                        } else {
                            viewAddress.visibility = View.VISIBLE
                        }
                    }
                    updateInfoLayout()
                }
                return
            }
            4 -> {
                // Mode 4 restyles the stamp through updateStampStyle each time the observed value
                // changes.
                val style = value as Int?
                activity.updateStampStyle()
                return
            }
            5 -> {
                // 海拔隐藏开关
                val hidden = value as Boolean
                activity.run {
                    TelvoTiaApp.sharedPreferences?.putBoolean(
                        "sp_key_stamp_info_hide_altitude",
                        hidden
                    )
                    hideAltitude = hidden
                    // Example: hiding altitude while longitude/latitude is shown keeps
                    // hideLocation false, so the location text is updated and the location row
                    // stays visible.
                    hideLocation = this.hideAltitude && this.hideLongitudeLatitude
                    if (!hideLocation) {
                        updateLocationText()
                    }
                    // hideAllInfo reads the hideLocation just computed, so this line must follow
                    // it.
                    hideAllInfo = hideDate && hideAddress && hideLocation && customText.isEmpty()
                    updateInfoVisibility()
                    refreshStamp()
                    if (hideLocation) {
                        locationContentView?.visibility = View.GONE
                    } else {
                        locationContentView?.visibility = View.VISIBLE
                    }
                    updateInfoLayout()
                }
                return
            }
            6 -> {
                // 经纬度隐藏开关
                val hidden = value as Boolean
                activity.run {
                    TelvoTiaApp.sharedPreferences?.putBoolean("sp_key_stamp_info_hide_longitude_latitude", hidden)
                    // Matches mode 5 for longitude/latitude and also swaps the switch icon;
                    // StampClickListener mode 4 posts the toggled value that arrives here.
                    hideLongitudeLatitude = hidden
                    hideLocation = hideAltitude && hideLongitudeLatitude
                    if (!hideLocation) {
                        updateLocationText()
                    }
                    if (mImgLongitudeLatitudeSwitch != null) {
                        if (hideLongitudeLatitude) {
                            mImgLongitudeLatitudeSwitch!!.setImageResource(R.mipmap.ic_switch_off)
                        } else {
                            mImgLongitudeLatitudeSwitch!!.setImageResource(R.mipmap.ic_switch_on)
                        }
                    }
                    hideAllInfo = hideDate && hideAddress && hideLocation && customText.isEmpty()
                    updateInfoVisibility()
                    refreshStamp()
                    if (hideLocation) {
                        locationContentView?.visibility = View.GONE
                    } else {
                        locationContentView?.visibility = View.VISIBLE
                    }
                    updateInfoLayout()
                }
                return
            }
            else -> {
                // 经纬度格式修改
                val formatType = value as Int
                activity.run {
                    // An unchanged format is skipped, so repeated posts of the same value neither
                    // rewrite preferences nor update the location text.
                    if (longitudeLatitudeFormatType != formatType) {
                        longitudeLatitudeFormatType = formatType
                        TelvoTiaApp.sharedPreferences?.putInt(
                            "sp_key_stamp_info_longitude_latitude_format_type",
                            longitudeLatitudeFormatType
                        )
                        // The text is only updated while location is shown; when it is hidden, the
                        // new format is only stored.
                        if (!hideLocation) {
                            updateLocationText()
                        }
                    }
                }
                return
            }
        }
    }
}
