/*
 * Holds the stamp screen's root and six of its views. Each view is looked up by id once in bind,
 * so callers keep the references.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.databinding

import android.view.View
import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * The views of activity_stamp that StampLayoutListener2 keeps in step, bound by id as a generated
 * view binding would be (the build has no binding generator).
 */
class ActivityStampBinding private constructor(
    val root: View,
    val stampInfoAll: View,
    val stampSetTransparentLeft: View,
    val stampSetTransparentRight: View,
    val stampSetTransparentStampInfoAll: View,
    val stampBaseInfo: View,
    val weatherContainer: View,
) {
    companion object {
        /**
         * The views are passed by position and all share the type View, so this argument order
         * must match the constructor's parameter order.
         */
        fun bind(root: View) = ActivityStampBinding(
            root,
            root.findViewById(R.id.stamp_info_all),
            root.findViewById(R.id.stamp_set_transparent_left),
            root.findViewById(R.id.stamp_set_transparent_right),
            root.findViewById(R.id.stamp_set_transparent_stamp_info_all),
            root.findViewById(R.id.stamp_base_info),
            root.findViewById(R.id.weather_container),
        )
    }
}
