package ui

import android.content.DialogInterface
import com.telrodor.recorder.RenameDialog

/** Closes the rename dialog and leaves the name as it was. */
class CancelRenameListener(private val dialog: RenameDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) = dialog.dismiss()
}
