/*
 * Dismisses whichever dialog it is attached to, whatever button was pressed.
 */
package ui

import android.content.DialogInterface

/** Closes a dialog. */
class OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
