/*
 * Handles the two-option toggles in the date format settings, where each listener gets both option
 * rows and a mode. Modes 0 and 1 set weekSelected to true or false, while mode 2 and any other
 * mode set hourSelected to true or false. The first option of a pair means true and the second
 * means false. A tap changes the view model and the rows only when the state differs, then
 * restyles both rows together so exactly one shows the selected background, icon and text colour.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * The same six views are passed to each listener of a pair, so either listener can restyle both
 * rows.
 */
class StampSelectClickListener(val activity: StampActivity,val firstLayout: RelativeLayout,val firstImage: ImageView,val firstText: TextView,val secondLayout: RelativeLayout,val secondImage: ImageView, val secondText: TextView,val mode:Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // value!! needs the LiveData to hold a value before the first tap. postValue
                // applies the new value on a later main-thread pass, so value still reads the old
                // state until then.
                if (!activity.viewModel.weekSelected.value!!) {
                    activity.viewModel.weekSelected.postValue(true)
                    // The first row takes the selected background, the filled round icon and the
                    // highlight text colour, and the second row goes back to the default look.
                    firstLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_first_select_rounded_backgroup)
                    firstImage.setImageResource(R.mipmap.ic_select_round_selected)
                    firstText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_week_hour_item_text_text))
                    secondLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_last_rounded_backgroup)
                    secondImage.setImageResource(R.mipmap.ic_select_round_default)
                    secondText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_sub_set_item_text))
                }
            }

            1 -> {
                if (activity.viewModel.weekSelected.value!!) {
                    activity.viewModel.weekSelected.postValue(false)
                    // Mirror of mode 0: the first row is reset to the default look and the second
                    // row takes the selected styling.
                    firstLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_first_rounded_backgroup)
                    firstImage.setImageResource(R.mipmap.ic_select_round_default)
                    firstText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_sub_set_item_text))
                    secondLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_last_selcet_rounded_backgroup)
                    secondImage.setImageResource(R.mipmap.ic_select_round_selected)
                    secondText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_week_hour_item_text_text))
                }
            }
            // Same pair logic as modes 0 and 1, applied to hourSelected.
            2 -> {
                if (!activity.viewModel.hourSelected.value!!) {
                    activity.viewModel.hourSelected.postValue(true)
                    firstLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_first_select_rounded_backgroup)
                    firstImage.setImageResource(R.mipmap.ic_select_round_selected)
                    firstText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_week_hour_item_text_text))
                    secondLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_last_rounded_backgroup)
                    secondImage.setImageResource(R.mipmap.ic_select_round_default)
                    secondText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_sub_set_item_text))
                }
            }
            else -> {
                // Reached for any mode other than 0, 1 and 2, and sets hourSelected to false.
                if (activity.viewModel.hourSelected.value!!) {
                    activity.viewModel.hourSelected.postValue(false)
                    firstLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_first_rounded_backgroup)
                    firstImage.setImageResource(R.mipmap.ic_select_round_default)
                    firstText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_sub_set_item_text))

                    secondLayout.setBackgroundResource(R.drawable.stamp_stamp_set_date_format_sub_set_item_last_selcet_rounded_backgroup)
                    secondImage.setImageResource(R.mipmap.ic_select_round_selected)
                    secondText.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.color_stamp_set_date_format_week_hour_item_text_text))
                }
            }
        }
    }

}
