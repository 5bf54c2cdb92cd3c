/*
 * Shows the current stamp style as a font colour swatch, a background colour swatch with alpha,
 * and a map type icon, all read from a StampViewMode held by the application's viewModelProvider.
 * onViewCreated first binds the views and paints them from the current LiveData values. It then
 * gives the font, background and map-type rows a StyleFragmentClickListener with codes 0, 1 and 2.
 * Last, it calls observeData, so later changes in the view model repaint the same views. The
 * lateinit image fields must be assigned before observeData runs, because the observers draw into
 * them.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import app.maps.MapsReflection
import app.util.CommonUtils

class StyleFragment : Fragment(R.layout.fragment_style) {

    /**
     * Resolved on first access from the application-level provider, so the instance is shared
     * through that provider rather than scoped to this fragment; requireActivity throws if the
     * fragment is not attached at that moment.
     */
    val mStampViewModel: StampViewMode by lazy {
        return@lazy (requireActivity().application as TelvoTiaApp).viewModelProvider.get(
            StampViewMode::class.java
        )
    }

    /** The name StyleFragmentClickListener uses. */
    val viewModel: StampViewMode
        get() = mStampViewModel

    /**
     * Assigned in onViewCreated; the colour observers check isInitialized on the two swatches
     * before drawing.
     */
    lateinit var mImgFontColor: ImageView
    lateinit var mImgBackgroundColor: ImageView
    lateinit var mImgMapType: ImageView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mImgFontColor = view.findViewById(R.id.img_font_color)
        // colorForIndex turns the stored index into a colour; a null fontColor leaves the swatch
        // with its layout background.
        mStampViewModel.fontColor.value?.let {
            mImgFontColor.setBackgroundColor(MapsReflection.colorForIndex(it))
        }

        mImgBackgroundColor = view.findViewById(R.id.img_background_color)
        // Both the colour index and the alpha must be non-null; if either is missing, the swatch
        // is not painted here.
        mStampViewModel.backgroundColor.value?.let {
            mStampViewModel.backgroundAlpha.value?.let { alpha ->
                val backgroupColor = MapsReflection.colorWithAlpha(
                    it,
                    alpha
                )
                mImgBackgroundColor.setBackgroundColor(backgroupColor)
            }
        }

        view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_font).setOnClickListener(
            StyleFragmentClickListener(this, 0 )
        )

        view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_background).setOnClickListener(
            StyleFragmentClickListener(this, 1 )
        )

        // 这个是向前向后的方向图片
        val mStampViewFontRightArrow: ImageView = view.findViewById(R.id.img_stamp_view_font_right)
        // In a right-to-left locale each row's arrow is replaced with ic_arrow_left; otherwise the
        // layout's own image stays.
        if (CommonUtils.isRtlLanguage(requireContext()))
            mStampViewFontRightArrow.setImageResource(R.mipmap.ic_arrow_left)

        val mStampViewBackgroundRightArrow: ImageView =
            view.findViewById(R.id.img_stamp_view_background_right)
        if (CommonUtils.isRtlLanguage(requireContext()))
            mStampViewBackgroundRightArrow.setImageResource(R.mipmap.ic_arrow_left)

        val mStampViewMapTypeRightArrow: ImageView =
            view.findViewById(R.id.img_stamp_view_map_type_right)
        if (CommonUtils.isRtlLanguage(requireContext()))
            mStampViewMapTypeRightArrow.setImageResource(R.mipmap.ic_arrow_left)

        mImgMapType = view.findViewById(R.id.img_stamp_map_type)
        // Only normal, hybrid and satellite have icons; any other type, such as MAP_TYPE_TERRAIN
        // or MAP_TYPE_NONE, leaves the icon as it was.
        mStampViewModel.mapType.value?.let {
            when (it) {
                GoogleMap.MAP_TYPE_NORMAL -> {
                    mImgMapType.setImageResource(R.mipmap.ic_map_type_normal)
                }
                GoogleMap.MAP_TYPE_HYBRID -> {
                    mImgMapType.setImageResource(R.mipmap.ic_map_type_hybrid)
                }
                GoogleMap.MAP_TYPE_SATELLITE -> {
                    mImgMapType.setImageResource(R.mipmap.ic_map_type_satellite)
                }
                else -> {
                }
            }
        }
        view.findViewById<RelativeLayout>(R.id.rl_stamp_view_item_map_type).setOnClickListener(
            StyleFragmentClickListener(this, 2 )
        )

        // Registered last, after every lateinit view above is assigned.
        observeData()
    }

    private fun observeData() {

        // Tied to viewLifecycleOwner so the observers are removed with the view. A null value
        // throws at the `!!`, and a colour of 0 or below leaves the swatch as it was.
        mStampViewModel.fontColor.observe(viewLifecycleOwner) {
            if (it!! > 0 && ::mImgFontColor.isInitialized) {
                mImgFontColor.setBackgroundColor(MapsReflection.colorForIndex(it))
            }
        }

        // Combines the new colour index with the current alpha; while alpha is still null nothing
        // is drawn, and the alpha observer below repaints once alpha arrives.
        mStampViewModel.backgroundColor.observe(viewLifecycleOwner) {
            if (it!! > 0 && ::mImgBackgroundColor.isInitialized) {
                mStampViewModel.backgroundAlpha.value?.let { alpha ->
                    val backgroupColor = MapsReflection.colorWithAlpha(
                        it,
                        alpha
                    )
                    mImgBackgroundColor.setBackgroundColor(backgroupColor)
                }
            }
        }

        mStampViewModel.backgroundAlpha.observe(viewLifecycleOwner) {
            // Here 0 passes the check, while a colour index of 0 is skipped by the two observers
            // above.
            if (it!! >= 0 && ::mImgBackgroundColor.isInitialized) {
                mStampViewModel.backgroundColor.value?.let { colorIndex ->
                    val backgroupColor = MapsReflection.colorWithAlpha(
                        colorIndex,
                        it
                    )
                    mImgBackgroundColor.setBackgroundColor(backgroupColor)
                }
            }
        }

        // mImgMapType is used without an isInitialized check, relying on onViewCreated having set
        // it first; a null or unmapped type falls to the empty else branch.
        mStampViewModel.mapType.observe(viewLifecycleOwner) {
            when(it){
                GoogleMap.MAP_TYPE_NORMAL -> {
                    mImgMapType.setImageResource(R.mipmap.ic_map_type_normal)
                }
                GoogleMap.MAP_TYPE_HYBRID -> {
                    mImgMapType.setImageResource(R.mipmap.ic_map_type_hybrid)
                }
                GoogleMap.MAP_TYPE_SATELLITE -> {
                    mImgMapType.setImageResource(R.mipmap.ic_map_type_satellite)
                }
                else -> {
                }
            }
        }

    }

}
