/*
 * Closes the supplied dialog on click, then saves the current epoch time in milliseconds, as text,
 * as the spin-win display time preference.
 */
package com.jaldeza.prestashopgenericapp

import android.app.Dialog
import android.view.View
import com.jaldeza.prestashopgenericapp.classes.AppPreferences

class DialogDismissClickListener(
    private val dialog: Dialog,
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View) {

        dialog.dismiss()

        AppPreferences.setSpinWinDisplayTime(activity.context, System.currentTimeMillis().toString())
    }
}
