/*
 * Asks the user to choose a storage folder and records the choice. The positive button, through
 * ContinueClickListener, reaches onContinueClicked, which opens the system folder picker. The
 * picker's answer returns through LocationResultCallback to onLocationResult, which keeps read and
 * write access to the folder and saves its URI string under "location_uri" in the default shared
 * preferences.
 */
package com.telrodor.recorder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import g4.ContinueClickListener;
import g4.LocationResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class StorageRequestDialog extends DialogFragment {
    private final ActivityResultLauncher<Uri> locationLauncher;

    public StorageRequestDialog() {
        // Registered in the constructor because result launchers must be registered before the
        // fragment is created.
        ActivityResultLauncher<Uri> contract = registerForActivityResult(
                new ActivityResultContracts.OpenDocumentTree(),
                new LocationResultCallback(this)
        );
        Intrinsics.checkNotNullExpressionValue(contract, "registerForActivityResul\u2026).apply()\n        }\n    }");
        this.locationLauncher = contract;
    }

    // Entry points used by the g4 callback classes.
    public static void onLocationResult(StorageRequestDialog dialog, Uri uri) {
        dialog.saveLocationUri(uri);
    }

    public static void onContinueClicked(StorageRequestDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.launchLocationPicker(dialogInterface, which);
    }

    private final void launchLocationPicker(DialogInterface dialog, int which) {
        // A null input opens the picker at its default location, not at a chosen starting folder.
        this.locationLauncher.launch(null);
    }

    private final void saveLocationUri(Uri uri) {
        // The picker gives null when the user cancels, so nothing is stored and any earlier choice
        // stays.
        if (uri != null) {
            // Taking persistable permission lets the saved URI remain usable after the app
            // restarts.
            requireContext().getContentResolver().takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
            // apply() writes in the background, so a read right after this sees the new value but
            // the disk write may lag.
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .edit()
                    .putString("location_uri", uri.toString())
                    .apply();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.msg_location_title)
                .setMessage(R.string.msg_location)
                .setPositiveButton(R.string.button_continue, new ContinueClickListener(this))
                .create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireActivity(\u2026) }\n            .create()");
        return dialog;
    }
}
