/*
 * Draws StorageActivity's storage list in Compose from the state of a StorageViewModel scoped to
 * the activity. Each location row shows its entry's name, a marker if it is current, the recording
 * count and the size. Tapping an accessible row calls select on the view model. The button at the
 * end asks the activity to launch the folder picker with no starting location. The screen
 * recomposes whenever the view model's state changes.
 */
package com.telrodor.recorder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.LocationItem
import unnamed.StorageViewModel

/**
 * StorageActivity's content: the storage locations, the current one marked; a tap on a readable
 * one makes it current, and the button opens the system folder picker for a new one.
 */
@Composable
fun StorageScreen(activity: StorageActivity) {
    // Scoped to the activity's ViewModelStore, so the instance outlives recomposition and is
    // shared with anything else that asks the activity for it.
    val viewModel: StorageViewModel = viewModel(viewModelStoreOwner = activity)
    val state by viewModel.state.collectAsState()
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.systemBarsPadding().padding(16.dp)) {
                Text(stringResource(R.string.pref_storage), style = MaterialTheme.typography.titleLarge)
                for (item in state.locations) {
                    // The cast throws ClassCastException if the state holds another location type.
                    val entry = (item as LocationItem).entry
                    // Rows that are not accessible are drawn but ignore taps; the view model
                    // receives the display name, not an index.
                    Column(Modifier.fillMaxWidth().clickable(enabled = item.accessible) { viewModel.select(entry.displayName) }
                        .padding(vertical = 8.dp)) {
                        Text(if (entry.isCurrent) stringResource(R.string.storage_current, entry.displayName) else entry.displayName)
                        Text(stringResource(R.string.storage_details, entry.recordingCount, entry.sizeText),
                            style = MaterialTheme.typography.bodySmall)
                    }
                }
                Button(onClick = { activity.launchDocTreeIntent(null) }, Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.storage_add_folder))
                }
            }
        }
    }
}
