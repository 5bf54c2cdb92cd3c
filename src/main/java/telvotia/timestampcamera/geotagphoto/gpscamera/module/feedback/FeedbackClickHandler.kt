/*
 * Handles every click on the feedback screen, choosing the action by the mode given at
 * construction. Most modes flip one problem-type flag on the activity and swap its checkbox icon.
 * The others ask the photo adapter's view model to add a photo, close the screen, or build and
 * send the feedback email. Submitting reads the flags, the input text and the activity's photo
 * list, and runs SubmitFeedbackAction only after an activity was started.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.content.Intent
import android.net.Uri
import android.view.View

import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * target must match its mode: a FeedbackPhotoAdapter for HANDLE_ADD and a FeedbackActivity for the
 * rest. A mismatch throws ClassCastException at the cast.
 */
class FeedbackClickHandler(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when(mode) {
            HANDLE_ADD -> {
                target as FeedbackPhotoAdapter
                // This only posts a request. An observer of willAdd, such as FeedbackObserver in
                // MODE_CHECK_ADD_PIC, launches the picker.
                target.feedbackViewModel.willAdd.postValue(true)
            }
            HANDLE_CONTENT_DISPLAY -> {
                target as FeedbackActivity
                // Each checkbox case flips the flag and the icon together, so they stay matched as
                // long as they start matched.
                if(target.isContentDisplay){
                    target.isContentDisplay = false
                    target.imgContentDisplay.setImageResource(R.mipmap.ic_checkbox_default)
                }else{
                    target.isContentDisplay = true
                    target.imgContentDisplay.setImageResource(R.mipmap.ic_checkbox_seleucted)
                }
            }
            HANDLE_PROBLEM_FILE_LOADING -> {
                target as FeedbackActivity
                if(target.isFileLoading){
                    target.isFileLoading = false
                    target.imgFileLoading.setImageResource(R.mipmap.ic_checkbox_default)
                }else{
                    target.isFileLoading = true
                    target.imgFileLoading.setImageResource(R.mipmap.ic_checkbox_seleucted)
                }
            }
            HANDLE_PROBLEM_UI_ISSUES -> {
                target as FeedbackActivity
                if(target.isUiIssues){
                    target.isUiIssues = false
                    target.imgUiIssues.setImageResource(R.mipmap.ic_checkbox_default)
                }else{
                    target.isUiIssues = true
                    target.imgUiIssues.setImageResource(R.mipmap.ic_checkbox_seleucted)
                }
            }
            HANDLE_PROBLEM_LACK_FEATURES -> {
                target as FeedbackActivity
                if(target.isLackOfFeatures){
                    target.isLackOfFeatures = false
                    target.imgLackOfFeatures.setImageResource(R.mipmap.ic_checkbox_default)
                }else{
                    target.isLackOfFeatures = true
                    target.imgLackOfFeatures.setImageResource(R.mipmap.ic_checkbox_seleucted)
                }
            }
            HANDLE_PROBLEM_OTHERS -> {
                target as FeedbackActivity
                if(target.isOthers){
                    target.isOthers = false
                    target.imgOthers.setImageResource(R.mipmap.ic_checkbox_default)
                }else{
                    target.isOthers = true
                    target.imgOthers.setImageResource(R.mipmap.ic_checkbox_seleucted)
                }
            }
            HANDLE_CLOSE_FEEDBACK_ACTIVITY -> {
                target as FeedbackActivity
                target.finish()
            }
            HANDLE_SUBMIT_FEEDBACK -> {
                target as FeedbackActivity
                // Set by the text watcher while the input is too short
                if(target.isInputTooShort){
                    return
                }
                // Problem types are joined by single spaces in a fixed order: file loading,
                // content display, UI issues, lack of features, others. For example, with file
                // loading and others ticked, the prefix is the file-loading string, a space, then
                // the others string.
                var prefix = ""
                if(target.isFileLoading)
                    prefix += target.getString(R.string.feedback_problem_type_file_loading)
                if(target.isContentDisplay)
                    prefix += if(prefix.isNotEmpty()) " ${target.getString(R.string.feedback_problem_type_content_display)}" else target.getString(R.string.feedback_problem_type_content_display)
                if(target.isUiIssues)
                    prefix += if(prefix.isNotEmpty()) " ${target.getString(R.string.feedback_problem_type_ui_issues)}" else target.getString(R.string.feedback_problem_type_ui_issues)
                if(target.isLackOfFeatures)
                    prefix += if(prefix.isNotEmpty()) " ${target.getString(R.string.feedback_problem_type_lack_of_features)}" else target.getString(R.string.feedback_problem_type_lack_of_features)
                if(target.isOthers)
                    prefix += if(prefix.isNotEmpty()) " ${target.getString(R.string.feedback_problem_type_others)}" else target.getString(R.string.feedback_problem_type_others)
                // The newline is added even when no type is ticked, so the text then starts with
                // an empty line.
                prefix += '\n'
                val contentString = prefix + target.mETInput.text
                val imageList = ArrayList<Uri>()
                val infoList = target.photoInfoList
                if(infoList.isNotEmpty()){
                    infoList.forEach {
                        // Skips the add slot and entries without a URI, so only picked photos are
                        // attached.
                        if(null != it && !it.isAdd && null != it.photoUrl){
                            imageList.add(it.photoUrl)
                        }
                    }
                }
                // Deferred so it runs only once an email activity has actually been started.
                val action = {
                    SubmitFeedbackAction(target).invoke()
                }

                // SENDTO is used when nothing is attached, and SEND_MULTIPLE when photos carry a
                // stream list. NEW_TASK is needed because the intent starts from the application
                // context. The read grant lets the receiving app open the content URIs.
                val emailIntent = Intent(if(imageList.isEmpty()) Intent.ACTION_SENDTO else Intent.ACTION_SEND_MULTIPLE, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@company.example"))
                    .putExtra(Intent.EXTRA_SUBJECT, "Feedback for GPS Camera")
                    .putExtra(Intent.EXTRA_TEXT, contentString)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if(imageList.isNotEmpty()){
                    emailIntent.type = "image/*"
                    val uris = ArrayList<Uri>(imageList)
                    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                }
                // Starts the intent directly if some activity resolves it, otherwise tries a
                // chooser. If that resolves nothing too, the click ends with no email and no
                // submit action.
                if(target.applicationContext.packageManager?.let { emailIntent.resolveActivity(it) } != null){
                    target.applicationContext.startActivity(emailIntent)
                    action.invoke()
                }else{
                    val intent = Intent.createChooser(emailIntent, "Send Email")
                    // The chooser also starts from the application context, so it needs NEW_TASK
                    // as well.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if(target.applicationContext.packageManager?.let { intent.resolveActivity(it) } != null){
                        target.applicationContext.startActivity(intent)
                        action.invoke()
                    }
                }
            }
        }
    }

    /**
     * The mode values 0 to 7 are each used once, so a mode maps to exactly one branch. Any other
     * value makes a click do nothing.
     */
    companion object {
        const val HANDLE_ADD = 7
        const val HANDLE_CLOSE_FEEDBACK_ACTIVITY = 1
        const val HANDLE_SUBMIT_FEEDBACK = 0
        const val HANDLE_PROBLEM_FILE_LOADING = 4
        const val HANDLE_PROBLEM_UI_ISSUES = 6
        const val HANDLE_PROBLEM_LACK_FEATURES = 2
        const val HANDLE_PROBLEM_OTHERS = 3
        const val HANDLE_CONTENT_DISPLAY = 5
    }

}
