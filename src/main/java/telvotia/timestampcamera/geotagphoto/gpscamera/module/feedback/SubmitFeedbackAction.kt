/*
 * Invoking it waits two seconds on the activity's lifecycleScope, so the wait is cancelled if the
 * activity is destroyed first. If the activity is then not resumed, it shows a bottom sheet built
 * from the feedback layout. The sheet's got-it button gets a BottomSheetButtonListener with code
 * 1, the activity and the sheet itself.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.listeners.BottomSheetButtonListener

class SubmitFeedbackAction(
    val activity: FeedbackActivity,
    ) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            delay(2000)
            // The sheet is shown only when the activity is not resumed after the wait; otherwise
            // the coroutine ends without showing anything.
            if (!activity.isResumed) {
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialog)
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.bottom_dialog_layout_feedback, null)
                bottomSheetDialog.setContentView(view)
                val gotIt : RelativeLayout = view.findViewById(R.id.rl_bottom_dialog_got_it)
                // DEFAULT_POSITION + 1 evaluates to 1, the code given to the listener.
                gotIt.setOnClickListener(BottomSheetButtonListener(FeedbackActivity.DEFAULT_POSITION +1, activity, bottomSheetDialog))
                bottomSheetDialog.show()
            }
        }
    }
}
