package com.google.android.material.snackbar

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * The app's click listener for the buttons of its bottom sheets (kept under this name and package).
 * Mode 1 is the feedback sheet's "got it": the sheet closes and so does the feedback screen.
 */
class a_2(private val mode: Int, private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
