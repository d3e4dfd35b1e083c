package ui

import android.content.DialogInterface

/** Closes a dialog without doing anything else. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
