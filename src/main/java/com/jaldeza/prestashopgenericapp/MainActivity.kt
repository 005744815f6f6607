/*
 * Builds and shows the spin-win dialog once, from onCreate, and gives its close view a
 * DialogDismissClickListener that holds the dialog and this activity.
 */
package com.jaldeza.prestashopgenericapp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.resources.ResourceIds

class MainActivity : Activity() {

    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_spin_win)
        // The !! throws during start-up if dialog_spin_win has no view with spinWinCloseId.
        dialog.findViewById<View>(ResourceIds.spinWinCloseId)!!
            .setOnClickListener(DialogDismissClickListener(dialog, this))
        dialog.show()
    }
}
