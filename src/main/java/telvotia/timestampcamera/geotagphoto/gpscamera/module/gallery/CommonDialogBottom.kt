/*
 * A dialog made by a builder. The builder collects the layout, sizing and button callbacks. create
 * inflates the layout, wires the confirm and cancel views and sizes the window against the
 * display. Views that the layout lacks are skipped, not required.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import telvotia.timestampcamera.geotagphoto.gpscamera.R

/**
 * A confirm dialog at the bottom of the screen, built from a layout that holds a
 * `dialog_btn_confirm` and a `dialog_btn_cancel` view (and optionally a `dialog_top` part).
 */
class CommonDialogBottom private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        /**
         * 0 names no layout, so setLayoutId must be called before create or inflation fails.
         */
        private var layoutId = 0
        private var canceledOnTouchOutside = true
        private var widthRatio = 0f
        private var heightRatio = 0f
        private var showTop = true
        /**
         * With no cancel event, the cancel view just dismisses. A cancel event replaces that, so
         * the event has to dismiss the dialog itself when it should close.
         */
        private var cancelEvent: ((Dialog, View) -> Unit)? = null
        /**
         * Confirm never dismisses on its own; the event has to do it.
         */
        private var confirmEvent: ((Dialog, View) -> Unit)? = null

        fun setLayoutId(layoutId: Int) = apply { this.layoutId = layoutId }
        /**
         * True by default, so a tap outside the dialog cancels it.
         */
        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

        /** Width as a share of the screen width; 0 wraps the content. */
        fun setWidth(ratio: Float) = apply { widthRatio = ratio }

        /** Height as a share of the screen height; 0 wraps the content. */
        fun setHeight(ratio: Float) = apply { heightRatio = ratio }
        fun setShowTop(show: Boolean) = apply { showTop = show }
        fun setCancelEvent(event: (Dialog, View) -> Unit) = apply { cancelEvent = event }
        fun setConfirmEvent(event: (Dialog, View) -> Unit) = apply { confirmEvent = event }

        fun create(): CommonDialogBottom {
            val dialog = CommonDialogBottom(context)
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // With showTop false the top part is set to GONE, so it also takes no space in the
            // layout.
            view.findViewById<View>(R.id.dialog_top)?.visibility = if (showTop) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.dialog_btn_cancel)?.setOnClickListener { v ->
                cancelEvent?.invoke(dialog, v) ?: dialog.dismiss()
            }
            view.findViewById<View>(R.id.dialog_btn_confirm)?.setOnClickListener { v ->
                confirmEvent?.invoke(dialog, v)
            }
            val metrics = context.resources.displayMetrics
            // The window is sized after setContentView; if there is no window, sizing is skipped.
            dialog.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setGravity(Gravity.BOTTOM)
                // Ratios apply to the display size in pixels: 0.9 on a display 1080 pixels wide
                // gives 972. A ratio of 0 or less wraps the content.
                window.setLayout(
                    if (widthRatio > 0f) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
                    if (heightRatio > 0f) (metrics.heightPixels * heightRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return dialog
        }
    }
}
