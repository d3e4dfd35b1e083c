package g4;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.telrodor.recorder.StorageRequestDialog;

/** Hands the folder the picker returned (null when cancelled) to StorageRequestDialog. */
public final class LocationResultCallback implements ActivityResultCallback<Uri> {
    private final StorageRequestDialog dialog;

    public LocationResultCallback(StorageRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(Uri uri) {
        StorageRequestDialog.onLocationResult(dialog, uri);
    }
}
