/*
 * Builds the settings screen that lists each stamp field (note, map, GPS address, date,
 * coordinates, altitude, weather) and shows whether it is on, and its current text, using values
 * held in a StampViewMode. onViewCreated first looks up every row view, attaches a
 * ContentClickListener tagged with a per-row integer, and paints the current ViewModel values
 * once. It then registers LiveData observers tied to the view lifecycle so that later changes
 * repaint the same views. The note row is the only one with its own local copy and a shared
 * helper, refreshNoteTips, which both the initial setup and the note observer call.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.isRtlLanguage
import utils.isNetworkAvailable
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import kotlin.collections.e0_2

class ContentFragment : Fragment(R.layout.fragment_content) {
    /**
     * Last note value this fragment has rendered; it starts empty and is seeded from the ViewModel
     * in onViewCreated so the note observer can skip repaints when the value has not changed.
     */
    private var note: String? = ""
    /**
     * The lookup is deferred until first use because requireActivity throws when the fragment is
     * not attached; the instance comes from the provider held by the application object rather
     * than from this fragment's own store.
     */
    private val stampViewModelLazy = lazy {
        (requireActivity().application as TelvoTiaApp).getViewModelProvider()[StampViewMode::class.java]
    }

    fun getStampViewMode() = stampViewModelLazy.value

    private lateinit var mImgSwitchMap: ImageView
    private lateinit var mTvGpsTips: TextView
    private lateinit var mTvGpsTipsOff: TextView
    private lateinit var mImgSwitchAltitude: ImageView
    private lateinit var mTvAltitudeTips: TextView
    private lateinit var mTvAltitudeTipsOff: TextView
    private lateinit var mTvDateTips: TextView
    private lateinit var mTvDateTipsOff: TextView
    private lateinit var mTvLongitudeLatitudeTips: TextView
    private lateinit var mTvLongitudeLatitudeTipsOff: TextView
    private lateinit var mTvWeatherTips: TextView
    private lateinit var mTvWeatherTipsOff: TextView
    private lateinit var mTvNoteTips: TextView
    private lateinit var mTvNoteTipsOff: TextView

    /**
     * Requires mTvNoteTips and mTvNoteTipsOff to be assigned already, otherwise the lateinit
     * access throws; that is why onViewCreated binds both views before its first call.
     */
    private fun refreshNoteTips() {
        val isNoteNull = note.isNullOrEmpty()

        // Null and empty count alike: for note "" the tips view is hidden, the off view is shown,
        // and the hidden tips view still receives the "none" string.
        if (isNoteNull) {
            mTvNoteTips.visibility = View.GONE
            mTvNoteTipsOff.visibility = View.VISIBLE
        } else {
            mTvNoteTips.visibility = View.VISIBLE
            mTvNoteTipsOff.visibility = View.GONE
        }

        // A non-empty note is passed through e0_2.p before display; if that chain yields null the
        // text falls back to an empty string.
        mTvNoteTips.text = if (isNoteNull) getString(R.string.stamp_set_note_none) else note?.let { e0_2.p(it) } ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vNoteItem = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_note)
        val vNoteArrow = view.findViewById<ImageView>(R.id.img_stamp_view_date_note_arrow)

        // A null ViewModel value leaves the field at its empty default rather than overwriting it.
        getStampViewMode().note.value?.let { note = it }

        // Each clickable row gets a distinct integer here: note 0, altitude switch 1, date 2, map
        // switch 3, coordinates 4, GPS 5, weather 6. Changing a number changes which branch the
        // listener takes.
        vNoteItem.setOnClickListener(ContentClickListener(this, 0))
        mTvNoteTips = view.findViewById(R.id.tv_stamp_view_note_content_tips)
        mTvNoteTipsOff = view.findViewById(R.id.tv_stamp_view_note_content_tips_off)

        // The default arrow image comes from the layout; only right-to-left languages get it
        // swapped, and the same check repeats for the GPS, date and weather arrows.
        if (requireContext().isRtlLanguage) {
            vNoteArrow.setImageResource(R.mipmap.ic_arrow_left)
        }

        refreshNoteTips()

        mImgSwitchMap = view.findViewById(R.id.img_item_map_switch)
        val vSwitchClick = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_map_right)
        vSwitchClick.setOnClickListener(ContentClickListener(this, 3))
        val vGoogleMap = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_map)
        val mapState = getStampViewMode().mapOff.value

        // Only an explicit true means off; a null value (not yet set) draws the switch as on. The
        // other Off flags below follow the same rule.
        if (mapState == true) {
            mImgSwitchMap.setImageResource(R.mipmap.ic_switch_off)
        } else {
            mImgSwitchMap.setImageResource(R.mipmap.ic_switch_on)
        }

        val vGpsItem = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_gps)
        vGpsItem.setOnClickListener(ContentClickListener(this, 5))
        mTvGpsTips = view.findViewById(R.id.tv_stamp_view_gps_content_tips)
        mTvGpsTipsOff = view.findViewById(R.id.tv_stamp_view_gps_content_tips_off)

        if (getStampViewMode().gpsOff.value == true) {
            mTvGpsTips.visibility = View.GONE
            mTvGpsTipsOff.visibility = View.VISIBLE
        } else {
            mTvGpsTips.visibility = View.VISIBLE
            mTvGpsTipsOff.visibility = View.GONE
        }

        val address = getStampViewMode().gpsAddress.value

        // Three outcomes: a non-empty address is shown; an empty or null address while offline
        // shows the no-network message; otherwise the text is blank. Network state is read only at
        // this moment and again whenever the address changes.
        if (address != null && address.isNotEmpty()) {
            mTvGpsTips.text = getStampViewMode().gpsAddress.value
        } else {
            if (!requireContext().isNetworkAvailable()) {
                mTvGpsTips.text = getString(R.string.no_network_address)
            } else {
                mTvGpsTips.text = ""
            }
        }

        val vGpsArrow = view.findViewById<ImageView>(R.id.img_stamp_view_date_gps_arrow)
        if (requireContext().isRtlLanguage) {
            vGpsArrow.setImageResource(R.mipmap.ic_arrow_left)
        }

        val vDateItem = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_date)
        vDateItem.setOnClickListener(ContentClickListener(this, 2))
        mTvDateTips = view.findViewById(R.id.tv_stamp_view_date_content_tips)
        mTvDateTipsOff = view.findViewById(R.id.tv_stamp_view_date_content_tips_off)

        if (getStampViewMode().dateOff.value == true) {
            mTvDateTips.visibility = View.GONE
            mTvDateTipsOff.visibility = View.VISIBLE
        } else {
            mTvDateTips.visibility = View.VISIBLE
            mTvDateTipsOff.visibility = View.GONE
        }

        val dateTime = getStampViewMode().dateText.value

        // A null or empty date string both render as blank text.
        if (dateTime != null && dateTime.isNotEmpty()) {
            mTvDateTips.text = getStampViewMode().dateText.value
        } else {
            mTvDateTips.text = ""
        }

        val vDateArrow = view.findViewById<ImageView>(R.id.img_stamp_view_date_right_arrow)
        if (requireContext().isRtlLanguage) {
            vDateArrow.setImageResource(R.mipmap.ic_arrow_left)
        }

        val vLongitudeLatitudeItem = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_longitude_latitude)
        vLongitudeLatitudeItem.setOnClickListener(ContentClickListener(this, 4))
        mTvLongitudeLatitudeTips = view.findViewById(R.id.tv_stamp_view_longitude_latitude_content_tips)
        mTvLongitudeLatitudeTipsOff = view.findViewById(R.id.tv_stamp_view_longitude_latitude_content_tips_off)

        if (getStampViewMode().longitudeLatitudeOff.value == true) {
            mTvLongitudeLatitudeTips.visibility = View.GONE
            mTvLongitudeLatitudeTipsOff.visibility = View.VISIBLE
        } else {
            mTvLongitudeLatitudeTips.visibility = View.VISIBLE
            mTvLongitudeLatitudeTipsOff.visibility = View.GONE
        }

        mImgSwitchAltitude = view.findViewById(R.id.img_item_map_switch_altitude)
        val vSwitchAltitudeClick = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_altitude_right_external)
        vSwitchAltitudeClick.setOnClickListener(ContentClickListener(this, 1))
        val vAltitudeItemClick = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_altitude)

        mTvAltitudeTips = view.findViewById(R.id.tv_stamp_view_altitude_content_tips)
        mTvAltitudeTipsOff = view.findViewById(R.id.tv_stamp_view_altitude_content_tips_off)

        // Altitude drives both its tips visibility and its switch image, whereas the map row above
        // changes only the switch image.
        if (getStampViewMode().altitudeOff.value == true) {
            mTvAltitudeTips.visibility = View.GONE
            mTvAltitudeTipsOff.visibility = View.VISIBLE
            mImgSwitchAltitude.setImageResource(R.mipmap.ic_switch_off)
        } else {
            mTvAltitudeTips.visibility = View.VISIBLE
            mTvAltitudeTipsOff.visibility = View.GONE
            mImgSwitchAltitude.setImageResource(R.mipmap.ic_switch_on)
        }

        val vWeatherItem = view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_weather)
        vWeatherItem.setOnClickListener(ContentClickListener(this, 6))
        mTvWeatherTips = view.findViewById(R.id.tv_stamp_view_weather_content_tips)
        mTvWeatherTipsOff = view.findViewById(R.id.tv_stamp_view_weather_content_tips_off)

        if (getStampViewMode().weatherOff.value == true) {
            mTvWeatherTips.visibility = View.GONE
            mTvWeatherTipsOff.visibility = View.VISIBLE
        } else {
            mTvWeatherTips.visibility = View.VISIBLE
            mTvWeatherTipsOff.visibility = View.GONE
        }

        val vWeatherArrow = view.findViewById<ImageView>(R.id.img_stamp_view_weather_right_arrow)

        if (requireContext().isRtlLanguage) {
            vWeatherArrow.setImageResource(R.mipmap.ic_arrow_left)
        }

        // Observers on viewLifecycleOwner are also handed the current value once the view is
        // started, so each one repaints the same state that the code above has just set, and they
        // stop when the view is destroyed.
        getStampViewMode().mapOff.observe(viewLifecycleOwner, Observer<Boolean> { v ->
            if (::mImgSwitchMap.isInitialized) {
                if (v) mImgSwitchMap.setImageResource(R.mipmap.ic_switch_off)
                else mImgSwitchMap.setImageResource(R.mipmap.ic_switch_on)
            }
        })

        // Repeats the three-way address rule from the initial setup, so both places must be
        // changed together to keep them consistent.
        getStampViewMode().gpsAddress.observe(viewLifecycleOwner, Observer<String> { v ->
            if (::mTvGpsTips.isInitialized) {
                if (v.isNotEmpty()) {
                    mTvGpsTips.text = v
                } else {
                    if (!requireContext().isNetworkAvailable()) {
                        mTvGpsTips.text = getString(R.string.no_network_address)

                    } else {
                        mTvGpsTips.text = ""
                    }
                }
            }
        })

        // Each Off observer toggles the pair as opposites: true hides the content tips and shows
        // the off label, false does the reverse.
        getStampViewMode().gpsOff.observe(viewLifecycleOwner, Observer<Boolean> { v ->
            if (::mTvGpsTips.isInitialized) {
                if (v) mTvGpsTips.visibility = View.GONE else mTvGpsTips.visibility = View.VISIBLE
            }

            if (::mTvGpsTipsOff.isInitialized) {
                if (v) mTvGpsTipsOff.visibility = View.VISIBLE else mTvGpsTipsOff.visibility =
                    View.GONE
            }
        })

        // Unlike the initial setup, a null dateText is not checked here because the observer's
        // parameter is typed as a non-null String.
        getStampViewMode().dateText.observe(viewLifecycleOwner, Observer<String> { v ->
            if (::mTvDateTips.isInitialized) {
                if (v.isNotEmpty()) {
                    mTvDateTips.text = v
                } else {
                    mTvDateTips.text = ""
                }
            }
        })

        getStampViewMode().dateOff.observe(viewLifecycleOwner, Observer<Boolean> { v ->
            if (::mTvDateTips.isInitialized) {
                if (v) mTvDateTips.visibility = View.GONE else mTvDateTips.visibility = View.VISIBLE
            }

            if (::mTvDateTipsOff.isInitialized) {
                if (v) mTvDateTipsOff.visibility = View.VISIBLE else mTvDateTipsOff.visibility =
                    View.GONE
            }
        })

        getStampViewMode().longitudeLatitudeOff.observe(viewLifecycleOwner, Observer<Boolean> { v ->
            if (::mTvLongitudeLatitudeTips.isInitialized) {
                if (v) mTvLongitudeLatitudeTips.visibility =
                    View.GONE else mTvLongitudeLatitudeTips.visibility = View.VISIBLE
            }

            if (::mTvLongitudeLatitudeTipsOff.isInitialized) {
                if (v) mTvLongitudeLatitudeTipsOff.visibility = View.VISIBLE else mTvLongitudeLatitudeTipsOff.visibility =
                    View.GONE
            }
        })

        // This observer updates three views, keeping the altitude tips, off label and switch image
        // in step with a single flag.
        getStampViewMode().altitudeOff.observe(viewLifecycleOwner, Observer<Boolean> { v ->
            if (::mTvAltitudeTips.isInitialized) {
                if (v) mTvAltitudeTips.visibility = View.GONE else mTvAltitudeTips.visibility = View.VISIBLE
            }

            if (::mTvAltitudeTipsOff.isInitialized) {
                if (v) mTvAltitudeTipsOff.visibility = View.VISIBLE else mTvAltitudeTipsOff.visibility =
                    View.GONE
            }

            if (::mImgSwitchAltitude.isInitialized) {
                if (v) mImgSwitchAltitude.setImageResource(R.mipmap.ic_switch_off) else mImgSwitchAltitude.setImageResource(
                    R.mipmap.ic_switch_on
                )
            }
        })

        getStampViewMode().weatherOff.observe(viewLifecycleOwner, Observer<Boolean> { v ->
            if (::mTvWeatherTips.isInitialized) {
                if (v) mTvWeatherTips.visibility = View.GONE else mTvWeatherTips.visibility = View.VISIBLE
            }

            if (::mTvWeatherTipsOff.isInitialized) {
                if (v) mTvWeatherTipsOff.visibility = View.VISIBLE else mTvWeatherTipsOff.visibility =
                    View.GONE
            }
        })

        // The comparison avoids a redundant repaint: with note seeded to "abc", the first delivery
        // of "abc" does nothing, while a later "" stores "" and refreshNoteTips then shows the off
        // label and the "none" text.
        getStampViewMode().note.observe(viewLifecycleOwner, Observer<String> { v ->
            if (note != v) {
                note = v
                refreshNoteTips()
            }
        })
    }
}
