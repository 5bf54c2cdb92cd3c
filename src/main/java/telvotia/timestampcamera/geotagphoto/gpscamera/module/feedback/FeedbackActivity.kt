/*
 * Builds the feedback screen, where the user picks problem types, types text and attaches photos.
 * initView looks up the views and gives each tappable area a FeedbackClickHandler whose code picks
 * its action. It also gives the text box a touch listener and a text watcher, seeds the photo list
 * with an add-photo placeholder, and registers the photo-picker launcher. initData then observes
 * the view model's willAdd and deletePhoto data with FeedbackObserver modes. addPhoto keeps the
 * list in order: newest photo first, placeholder last, at most four photos. The activity hands
 * itself to these helpers, so its public flags and views stay reachable from them.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.FeedbackPhotoInfo

class FeedbackActivity : BaseActivity() {
    companion object {
        /**
         * Index where new photos go, so the newest shows first; SubmitFeedbackAction passes it
         * plus one, which is 1, to its sheet listener.
         */
        const val DEFAULT_POSITION = 0
    }
    /**
     * The adapter's items point at this same list, so changes here show once notifyDataSetChanged
     * runs; it holds up to four photo entries, then the trailing placeholder (null uri, true
     * flag).
     */
    val photoInfoList = ArrayList<FeedbackPhotoInfo>()
    var isUiIssues = false
    var initialized = true
    var isFileLoading = false
    val viewModel : FeedbackViewModel by viewModels()
    var isOthers = false
    /**
     * True while the add-photo placeholder sits at the end of photoInfoList.
     */
    var showAddPhoto = false
    lateinit var mAdapter : FeedbackPhotoAdapter
    /** True while the text is too short to send (under 4 characters), as the empty box is. */
    var isInputTooShort = true
    var isContentDisplay = false
    lateinit var submitButton : RelativeLayout
    lateinit var imgOthers : ImageView
    lateinit var imgFileLoading : ImageView
    lateinit var imgContentDisplay : ImageView
    lateinit var imgLackOfFeatures : ImageView
    lateinit var imgUiIssues : ImageView
    lateinit var mETInput : EditText
    lateinit var mRvPhoto : RecyclerView
    lateinit var pickPhotoLauncher : ActivityResultLauncher<Intent>

    override fun getLayoutId() = R.layout.activity_feed_back

    override fun initBeforeView() {

    }

    override fun initView(bundle: Bundle?) {
        val editorInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // False asks for light status-bar icons, for a dark bar behind them.
        editorInsetsController.isAppearanceLightStatusBars = false
        val imgTopBack : ImageView = findViewById(R.id.img_top_back)
        val rlTopBackExternal : RelativeLayout = findViewById(R.id.feedback_rl_top_back_external)
        // Every tappable area uses the same handler class; only the code passed in picks its
        // action.
        rlTopBackExternal.setOnClickListener (FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_CLOSE_FEEDBACK_ACTIVITY))
        submitButton = findViewById(R.id.rl_feedback_submit)
        submitButton.setOnClickListener(FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_SUBMIT_FEEDBACK))
        val svContent : ScrollView = findViewById(R.id.scroll_view_feedback)
        imgFileLoading = findViewById(R.id.img_feedback_problem_type_file_loading)
        val problemFileLoading : RelativeLayout = findViewById(R.id.rl_img_external_file_loading)
        problemFileLoading.setOnClickListener(FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_PROBLEM_FILE_LOADING))
        imgContentDisplay = findViewById(R.id.img_feedback_problem_type_content_display)
        val problemContentDisplay : RelativeLayout = findViewById(R.id.rl_img_external_content_display)
        problemContentDisplay.setOnClickListener(FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_CONTENT_DISPLAY))
        imgUiIssues = findViewById(R.id.img_feedback_problem_type_ui_issues)
        val problemUiIssues : RelativeLayout = findViewById(R.id.rl_img_external_type_ui_issues)
        problemUiIssues.setOnClickListener(FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_PROBLEM_UI_ISSUES))
        imgLackOfFeatures = findViewById(R.id.img_feedback_problem_type_lack_of_features)
        val problemLackOfFeatures : RelativeLayout = findViewById(R.id.rl_img_external_lack_of_features)
        problemLackOfFeatures.setOnClickListener (FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_PROBLEM_LACK_FEATURES))
        imgOthers = findViewById(R.id.img_feedback_problem_type_others)
        val problemOthers : RelativeLayout = findViewById(R.id.rl_img_external_others)
        problemOthers.setOnClickListener(FeedbackClickHandler(this, FeedbackClickHandler.HANDLE_PROBLEM_OTHERS))
        mETInput = findViewById(R.id.et_feedback_input)
        mETInput.setOnTouchListener(EditTextTouchListener(this))
        mETInput.addTextChangedListener(SubmitButtonTextWatcher(this))
        mRvPhoto = findViewById(R.id.rv_feedback_photo)
        // The adapter gets the view model too, so its item actions can reach the LiveData observed
        // in initData.
        mAdapter = FeedbackPhotoAdapter(this, viewModel)
        mRvPhoto.adapter = mAdapter
        // The list is empty here, so this call only adds the placeholder; it must come before the
        // items are handed to the adapter.
        addPhoto(null)
        mAdapter.items = photoInfoList
        mAdapter.notifyDataSetChanged()
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // launcher has to be set up during initView.
        pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoPickResultCallback(this))
    }

    override fun initData() {
        // Both observers are bound to this activity's lifecycle, so they stop getting updates once
        // it is destroyed.
        viewModel.willAdd.observe(this, FeedbackObserver(this, FeedbackObserver.MODE_CHECK_ADD_PIC))
        viewModel.deletePhoto.observe(this, FeedbackObserver(this, FeedbackObserver.MODE_DELETE_PHOTO))
    }

    /**
     * On an empty list the uri is ignored and only the placeholder is added. A null uri on a
     * non-empty list changes nothing. Trace: [p1, p2, p3, placeholder] is size 4, and adding p4 at
     * index 0 gives size 5. The placeholder at index 4 is then removed, leaving four photos with
     * showAddPhoto false.
     */
    fun addPhoto(photoUri: android.net.Uri?) {
        if (photoInfoList.isNullOrEmpty()) {
            photoInfoList.add(FeedbackPhotoInfo(null, true))
            showAddPhoto = true
        } else {
            if (photoUri != null) {
                photoInfoList.add(DEFAULT_POSITION, FeedbackPhotoInfo(photoUri, false))
                // The add-photo placeholder sits last; drop it once four photos are chosen
                if (photoInfoList.size == 5) {
                    photoInfoList.removeAt(4)
                    showAddPhoto = false
                }
                // Reassigning the same list object and calling notifyDataSetChanged redraws every
                // row rather than just the inserted one.
                mAdapter.items = photoInfoList
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /** The "lack of features" problem type is picked. */
    var isLackOfFeatures = false
}
