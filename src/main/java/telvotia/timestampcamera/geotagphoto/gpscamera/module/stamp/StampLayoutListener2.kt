/*
 * Keeps transparent placeholder views on the stamp screen the same size as the views they mirror,
 * redoing the work after each layout pass. The mode picks one of three jobs. Mode 0 copies the
 * height of the full stamp info block to the left, right and full placeholders. Mode 1 sizes the
 * map, the transparent base-info placeholder, and the content view with its top and bottom
 * spacers, all from the base info height. Any other mode splits a row's width between the weather
 * block and its opaque neighbour. The size state lives in last-value fields on StampActivity,
 * which this listener both reads and writes, so each size is applied only when it changes.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View
import android.view.ViewTreeObserver

import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * Registered on a view tree observer, so onGlobalLayout can run many times, and the mode chosen at
 * construction never changes.
 */
class StampLayoutListener2(val activity: StampActivity, val mode:Int): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val height = activity.binding.stampInfoAll.height
                // Setting layout params requests another layout, which fires this listener again;
                // comparing against the stored height first makes that next pass change nothing
                // instead of looping.
                if (activity.lastStampInfoAllHeight != height) {
                    val left = activity.binding.stampSetTransparentLeft
                    left?.let {
                        // Each placeholder keeps its own last height, so one already at the new
                        // size is left alone while another one is updated.
                        if (height != activity.lastTransparentLeftHeight) {
                            activity.lastTransparentLeftHeight = height
                            val params = it.layoutParams
                            params.height = activity.lastTransparentLeftHeight
                            it.layoutParams = params
                        }
                    }
                    val right = activity.binding.stampSetTransparentRight
                    right?.let {
                        if (height != activity.lastTransparentRightHeight) {
                            activity.lastTransparentRightHeight = height
                            val params = it.layoutParams
                            params.height = activity.lastTransparentRightHeight
                            it.layoutParams = params
                        }
                    }
                    val infoAll = activity.binding.stampSetTransparentStampInfoAll
                    infoAll?.let {
                        if (height != activity.lastStampInfoAllHeight) {
                            activity.lastStampInfoAllHeight = height
                            val params = it.layoutParams
                            params.height = activity.lastStampInfoAllHeight
                            it.layoutParams = params
                        }
                    }
                }
            }
            1 -> {
                val baseInfoHeight = activity.binding.stampBaseInfo.height
                if (activity.baseInfoHeight != baseInfoHeight) {
                    activity.baseInfoHeight = baseInfoHeight
                    // Floor for the map area in pixels, read from resources each time the base
                    // info height changes.
                    val minHeight =
                        activity.resources.getDimensionPixelSize(R.dimen.stamp_info_map_min_height)
                    if (activity.baseInfoHeight != activity.lastBaseInfoHeight) {
                        // The map gets the taller of the two heights. With a minimum of 200, base
                        // info of 300 sets the map to 300 and base info of 120 sets it to 200; the
                        // second case is skipped when the last applied height already equals the
                        // minimum.
                        if (activity.baseInfoHeight > minHeight) {
                            activity.setMapHeight(activity.baseInfoHeight)
                            activity.applyBaseInfoHeight(activity.baseInfoHeight)
                        } else {
                            if (activity.lastBaseInfoHeight != minHeight) {
                                activity.setMapHeight(minHeight)
                                activity.applyBaseInfoHeight(activity.baseInfoHeight)
                            }
                        }
                    }

                    // Three values are derived here. With a minimum of 200, base info of 120 gives
                    // content 120, spacer (200 - 120) / 2 = 40 and placeholder 200. Base info of
                    // 300 gives content 300, spacer 0 and placeholder 300.
                    var currContentViewHeight = activity.baseInfoHeight
                    var currContentTopHeight = 0
                    var currTransparentBaseInfoHeight = minHeight
                    if (activity.hideMap) {
                        // With the map hidden, the content view collapses to zero height, the
                        // spacers stay at 0 and the placeholder keeps the minimum height.
                        currContentViewHeight = 0
                    } else {
                        if (currContentViewHeight <= minHeight) {
                            // Center the content vertically within the minimum map height
                            currContentTopHeight =
                                (minHeight - activity.baseInfoHeight) / 2
                        } else {
                            currTransparentBaseInfoHeight = currContentViewHeight
                        }
                    }
                    if (activity.lastTransparentBaseInfoHeight != currTransparentBaseInfoHeight) {
                        activity.lastTransparentBaseInfoHeight = currTransparentBaseInfoHeight
                        activity.transparentBaseInfo?.let {
                            val params = it.layoutParams
                            params.height = currTransparentBaseInfoHeight
                            it.layoutParams = params
                            it.requestLayout()
                            it.invalidate()
                        }
                    }

                    if (activity.lastContentViewHeight != currContentViewHeight) {
                        // The content view is resized only while contentFrame is non-null;
                        // otherwise the stored height is not updated, so the same change is tried
                        // again on the next layout pass.
                        activity.contentFrame?.let {
                            activity.lastContentViewHeight = currContentViewHeight
                            val params = activity.contentView.layoutParams
                            params.height = currContentViewHeight
                            activity.contentView.layoutParams = params
                            activity.contentView.requestLayout()
                            activity.contentView.invalidate()
                        }
                    }

                    if (activity.lastContentTopHeight != currContentTopHeight) {
                        activity.lastContentTopHeight = currContentTopHeight
                        // The top and bottom spacers get the same height so the content sits
                        // centred, and each is GONE at zero so it takes no space.
                        activity.contentTopView?.let {
                            val topParams = it.layoutParams
                            topParams.height = currContentTopHeight
                            it.layoutParams = topParams
                            it.requestLayout()
                            it.invalidate()
                            if (currContentTopHeight > 0) {
                                it.visibility = View.VISIBLE
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                        activity.contentBottomView?.let {
                            val bottomParams = it.layoutParams
                            bottomParams.height = currContentTopHeight
                            it.layoutParams = bottomParams
                            it.requestLayout()
                            it.invalidate()
                            if (currContentTopHeight > 0) {
                                it.visibility = View.VISIBLE
                            } else {
                                it.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            else -> {
                val containerWidth = activity.binding.weatherContainer.width
                if (activity.lastWeatherWidth != containerWidth) {
                    // The weather width is stored only when transparentWeatherInfo exists, so
                    // while that view is null this branch repeats its check on every layout.
                    activity.transparentWeatherInfo?.let {
                        if (containerWidth != activity.lastWeatherWidth) {
                            activity.lastWeatherWidth = containerWidth
                            val params = it.layoutParams
                            params.width = activity.lastWeatherWidth
                            it.layoutParams = params
                            activity.noTransparentWeatherInfo?.let {
                                val leftWidth =
                                    activity.resources.getDimensionPixelSize(R.dimen.stamp_info_left_interval)
                                val rightWidth =
                                    activity.resources.getDimensionPixelSize(R.dimen.stamp_info_right_interval)
                                val paddingWidth =
                                    activity.resources.getDimensionPixelSize(R.dimen.stamp_info_padding)
                                // The opaque part gets what is left of the activity's container
                                // width after the fixed left, right and padding dimensions and the
                                // weather width. For example, container 1000, intervals 20 and 20,
                                // padding 40 and weather 300 give 1000 - 20 - 20 - 40 - 300 = 620.
                                val noTransparentWidth =
                                    activity.containerWidth - leftWidth - rightWidth - paddingWidth -
                                            activity.lastWeatherWidth
                                val params = it.layoutParams
                                params.width = noTransparentWidth
                                it.layoutParams = params
                            }

                        }
                    }
                }
            }
        }
    }
}
