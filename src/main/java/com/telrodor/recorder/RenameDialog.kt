/*
 * Builds the rename prompt: an EditText prefilled with the current recording's title from the
 * shared model, wrapped in margined layouts inside an AlertDialog. Its buttons hand off to the
 * confirm and cancel listeners, and it opens with the keyboard shown.
 */
package com.telrodor.recorder

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ui.CancelRenameListener
import ui.ConfirmRenameListener

class RenameDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)

        // A string resource id taken from the arguments; requireArguments throws if none were set.
        val title = requireArguments().getInt("RenameDialog_title")

        val text: EditText = EditText(context).apply {
            // model is a lateinit companion field, so it must be assigned before the dialog is
            // created. A null current recording leaves the field empty.
            val recording = model.getCurrentRecording()
            if (recording != null) {
                setText(recording.title)
            }
            filters = arrayOf(InputFilter.LengthFilter(RENAME_MAX_LENGTH))

            setSelectAllOnFocus(true)
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        builder.run {
            val layout = FrameLayout(context).apply {
                addView(text)
                setLayoutParams(FrameLayout.LayoutParams(-1, -2).apply {
                    // Half of 16, scaled by density, gives 8 dp, for example 16 px at density 2.0.
                    // The side margins are a fixed 48 px.
                    topMargin = (16.0F / (2) * Resources.getSystem().displayMetrics.density).toInt()
                    leftMargin = 48.0F.toInt()
                    rightMargin = leftMargin
                })
            }
            // The outer FrameLayout is the parent whose layout params carry these margins.
            setView(FrameLayout(context).apply {
                addView(layout)
            })

            setTitle(title)
            setPositiveButton(R.string.button_ok, ConfirmRenameListener(this@RenameDialog, text))
            setNegativeButton(R.string.button_cancel, CancelRenameListener(this@RenameDialog))
        }

        val dialog = builder.create()
        // Focus combined with SOFT_INPUT_STATE_VISIBLE opens the keyboard with the whole title
        // selected.
        text.requestFocus()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    companion object {
        private const val RENAME_MAX_LENGTH = 100
        lateinit var model: PlaylistViewModel
    }
}
