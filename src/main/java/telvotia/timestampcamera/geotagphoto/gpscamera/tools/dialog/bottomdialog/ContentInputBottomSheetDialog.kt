/*
 * A bottom sheet for typing note text, with a character counter, a hint built from maxLength, and
 * confirm and cancel buttons. onCreateView reads content, initialContent and maxLength once, so
 * callers must set them before the view is created. Typing is handled by ContentInputTextWatcher,
 * which gets this fragment, the counter view and a shared flag for whether confirm is disabled.
 * The buttons use ContentInputClickListener with 0 for confirm and 1 for cancel.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.listeners.BottomSheetExpandListener
import dialog.listeners.ContentInputClickListener
import dialog.listeners.ContentInputTextWatcher
import dialog.listeners.EditorActionListener
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlin.jvm.internal.Ref
import callback.ActionCallback
import callback.Function1Wrapper

class ContentInputBottomSheetDialog : BottomSheetDialogFragment() {
    lateinit var mEditText: EditText
    lateinit var mRlStatisticsTips: RelativeLayout
    lateinit var mRlConfirm: RelativeLayout

    //变量
    var content = ""
    /**
     * Text placed in the box when it opens; when it is non-empty, the cursor goes to its end and
     * confirm starts enabled.
     */
    var initialContent = ""
    var listener: ActionCallback? = null
    var inputCallback: Function1Wrapper? = null

    /**
     * Upper bound shown in the hint and the counter; it stays 0 until a caller sets it, which
     * makes the counter read "0/0".
     */
    var maxLength: Int = 0

    /** The names ContentInputClickListener and ContentInputTextWatcher use for the views above. */
    val editText: EditText
        get() = mEditText
    val maxCount: Int
        get() = maxLength
    /**
     * These two getters return null before onCreateView has run, whereas editText throws at that
     * point because it reads the lateinit field directly.
     */
    val statisticsTipsLayout: RelativeLayout?
        get() = if (::mRlStatisticsTips.isInitialized) mRlStatisticsTips else null
    val confirmLayout: RelativeLayout?
        get() = if (::mRlConfirm.isInitialized) mRlConfirm else null

    //function
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpandListener(dialog, 1))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_dialog_layout_set_note_content, container, false)
        var title = view.findViewById<TextView>(R.id.tv_set_note_content_title)
        // An empty content keeps the title text from the layout.
        if (content.isNotEmpty()) {
            title.text = content
        }

        mRlStatisticsTips = view.findViewById(R.id.rl_set_note_content_statistics_tips)
        var statisticsTipsTv = view.findViewById<TextView>(R.id.tv_set_note_content_statistics_tips)
        // Hidden when the sheet opens; nothing in this class shows it again.
        mRlStatisticsTips.visibility = View.GONE



        var statisticsTv = view.findViewById<TextView>(R.id.tv_set_note_content_statistics)
        mEditText = view.findViewById(R.id.et_set_note_content)

        mEditText.requestFocus()
        // 设置hint
        val tips = String.format(getString(R.string.stamp_set_note_input_tips), maxLength)
        mEditText.hint = tips

        var initialLength = 0
        if (initialContent.isNotEmpty()) {
            mEditText.setText(initialContent)
            // Puts the cursor after the last character, for example at 3 for "abc", so typing
            // appends to the text.
            mEditText.setSelection(initialContent.length)
            initialLength = initialContent.length
        }

        statisticsTipsTv.text = tips
        // The counter starts from the prefilled length, for example "3/20" for "abc" with
        // maxLength 20.
        statisticsTv.text = "$initialLength/${maxLength}"

        mEditText.setOnEditorActionListener(EditorActionListener())
        // A mutable box handed to the watcher, so the value set further down, after the watcher is
        // built, still reaches it.
        val confirmDisabled = Ref.BooleanRef()
        mEditText.addTextChangedListener(
            ContentInputTextWatcher(this, statisticsTv, confirmDisabled)
        )

        mRlConfirm = view.findViewById(R.id.rl_set_note_content_btn_ok)
        // Confirm's look and the flag start in step: enabled only when there is prefilled text.
        if (initialContent.isNotEmpty()) {
            mRlConfirm.setBackgroundResource(R.drawable.button_rounded_backgroup)
            confirmDisabled.element = false
        } else {
            mRlConfirm.setBackgroundResource(R.drawable.button_disabled_rounded_backgroup)
            confirmDisabled.element = true
        }



        mRlConfirm.setOnClickListener(
            ContentInputClickListener(this, 0)
        )
        view.findViewById<RelativeLayout>(R.id.rl_set_note_content_btn_cancel).setOnClickListener(
            ContentInputClickListener(this, 1)
        )

        return view
    }
}
