/*
 * Dialog button listener that does nothing; the AlertDialog still dismisses itself when the button
 * is clicked.
 */
package com.quasavel.modmcpemaster.viewkoss

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) { }
}
