package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.text.Editable
import android.text.TextWatcher

import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * Flips the submit state at 4 characters. For example, 3 characters sets isInputTooShort true and
 * shows the disabled background; 4 or more sets it false and shows the normal background.
 */
class SubmitButtonTextWatcher : TextWatcher {

    private val activity: FeedbackActivity

    constructor(activity: FeedbackActivity){
        this.activity = activity
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as length 0, so it takes the disabled branch.
        val value = s?.length ?: 0
        if(value >= 4){
            activity.isInputTooShort = false
            activity.submitButton.setBackgroundResource(R.drawable.feedback_btn_submit_rounded_backgroup)
        }else{
            activity.isInputTooShort = true
            activity.submitButton.setBackgroundResource(R.drawable.feedback_btn_submit_disabled_rounded_backgroup)
        }
    }

    // 文本改变后调用
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
