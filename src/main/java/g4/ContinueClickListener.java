/*
 * Forwards the Continue button's click, with the dialog interface and button index, to
 * StorageRequestDialog's static onContinueClicked for the dialog given at construction.
 */
package g4;

import android.content.DialogInterface;

import com.telrodor.recorder.StorageRequestDialog;

/** StorageRequestDialog's Continue button: opens the folder picker. */
public final class ContinueClickListener implements DialogInterface.OnClickListener {
    private final StorageRequestDialog dialog;

    public ContinueClickListener(StorageRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        StorageRequestDialog.onContinueClicked(dialog, dialogInterface, which);
    }
}
