/*
 * Lets the user pick the recordings directory with the system document-tree picker and passes the
 * chosen tree URI to the storage helper. When the activity is started with the "openDocTree"
 * extra, it opens the picker once. StorageIntentState.consumed is saved in the instance bundle so
 * that a recreated activity does not open the picker again. The screen itself is the Compose
 * StorageScreen, and the view model is refreshed each time the activity is created.
 */
package com.telrodor.recorder

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.StorageIntentState
import dagger.hilt.android.AndroidEntryPoint
import ui.WindowSetup
import unnamed.PreferencesHelper as RecordingStorage
import unnamed.StorageViewModel

/**
 * Storage screen; the recordings directory is picked through the system document tree picker.
 */
@AndroidEntryPoint
class StorageActivity : Hilt_StorageActivity() {
    private lateinit var storage: RecordingStorage
    private val viewModel: StorageViewModel by viewModels()

    /**
     * Receives the picked tree URI, or null when the picker is cancelled, and passes it on
     * unchanged.
     */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        storage.applyAudioTreeUri(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowSetup.configure(window)
        super.onCreate(savedInstanceState)
        // Restore whether the open-tree request was already handled
        if (savedInstanceState != null) {
            StorageIntentState.consumed = savedInstanceState.getBoolean(CONSUMED_INTENT, false)
        } else {
            StorageIntentState.consumed = false
        }
        storage = RecordingStorage(applicationContext)
        val openTreeFlag = intent.extras?.getBoolean("openDocTree", false) ?: false
        if (openTreeFlag && !StorageIntentState.consumed) {
            // The picker opens at the currently stored location.
            launchDocTreeIntent(storage.locationUri)
            StorageIntentState.consumed = true
        }
        viewModel.refresh()
        setContent {
            StorageScreen(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CONSUMED_INTENT, StorageIntentState.consumed)
    }

    internal fun launchDocTreeIntent(uri: Uri?) {
        try {
            // A null argument falls back to the stored location as the picker's starting point.
            val initialUri = uri ?: storage.locationUri
            pickerLauncher.launch(initialUri)
        } catch (e: ActivityNotFoundException) {
            Log.w("SmartRecorder", "No activity can handle document tree selection", e)
            Toast.makeText(
                this,
                R.string.err_picker_missing,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        private const val CONSUMED_INTENT = "consumedIntent"
    }
}
