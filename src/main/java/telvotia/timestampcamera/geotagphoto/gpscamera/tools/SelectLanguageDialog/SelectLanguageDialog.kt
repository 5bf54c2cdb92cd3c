package telvotia.timestampcamera.geotagphoto.gpscamera.tools.SelectLanguageDialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.language.MultiLanguages
import java.util.Locale
import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * Shows languages with nowLanguageCode preselected; the pick is kept in
 * selectLanguageAdapter.selectedLanguageCode, which this class never reads back. The languages and
 * code are kept in the arguments, so the system can make the dialog again after a rotation.
 */
class SelectLanguageDialog(): DialogFragment() {

    constructor(mContext: Context, languages: Array<String>, nowLanguageCode: String) : this() {
        arguments = Bundle().apply { putStringArray("languages", languages); putString("nowLanguageCode", nowLanguageCode) }
    }

    val mContext: Context get() = requireContext()
    val languages: Array<String> get() = requireArguments().getStringArray("languages")!!
    val nowLanguageCode: String get() = requireArguments().getString("nowLanguageCode")!!

    lateinit var selectLanguageAdapter: SelectLanguageAdapter;

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Transparent window so only the layout's own background shows, not the default dialog
        // frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.dialog_fragment_select_language, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view_select_language)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        selectLanguageAdapter = SelectLanguageAdapter(languages)
        recyclerView.adapter = selectLanguageAdapter
        // Setting this without a notify works because no row is bound before the view is returned
        // and laid out.
        selectLanguageAdapter.selectedLanguageCode = nowLanguageCode

        // Vertical fade from transparent at the top to the dialog colour at the bottom.
        view.findViewById<View>(R.id.view_select_language_btn_up).background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(ContextCompat.getColor(mContext, android.R.color.transparent), ContextCompat.getColor(mContext, R.color.color_language_dialog_backgraound)))

        view.findViewById<RelativeLayout>(R.id.rl_select_language_btn).setOnClickListener {
            this.dismiss()
            applyLanguage(selectLanguageAdapter.selectedLanguageCode)
        }

        return view
    }

    /**
     * Makes the picked code the app's language ("fr"; "zh-rTW" names the region too) and creates
     * the screen showing the dialog again in it; the other screens follow when they resume.
     */
    fun applyLanguage(code: String) {
        if (code == nowLanguageCode) return
        val parts = code.split("-r")
        val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(code)
        MultiLanguages.setAppLanguage(mContext, locale)
        activity?.recreate()
    }
}
