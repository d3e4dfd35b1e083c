/*
 * Renames a preview recording as a suspend block while holding the view model's renameMutex, so
 * renames run one at a time. The file work runs on the IO dispatcher. The rename state is then
 * written only if it still shows the preview at the same index. A failure restores the preview
 * that recordRenameFailure returns and shows an error message. The finally step clears isRenaming
 * under the same index check.
 */
package unnamed

import android.util.Log
import com.telrodor.recorder.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RenamePreviewCoroutine(
    val viewModel: RecorderViewModel2,
    val fileName: String,
    val target: AdResult,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = this.viewModel
        // The lock stays held across the IO call, so a second rename cannot start before this
        // one's state update lands.
        vm.renameMutex.withLock {
            try {
                // An unchanged name keeps the current preview without touching the file
                val recording = if (fileName == target.preview.name) {
                    target.preview
                } else {
                    // Only a changed name reaches renameRecording, and it runs off the main thread
                    // while the mutex is still held.
                    withContext(Dispatchers.IO) {
                        renameRecording(vm, target, fileName)
                    }
                }
                val current = vm.uiState.value.renameState
                // The user may have moved to another preview while the rename ran, and a
                // mismatched index leaves that state alone. Example: a rename started for index 2
                // while the state now shows 3 changes nothing.
                if (current != null && current.preview.index == index) {
                    vm.uiState.update { s ->
                        val updated = s.renameState?.copy(
                            preview = recording,
                            isRenaming = true,
                            nameInput = recording.name,
                            hasRenameError = false
                        )
                        s.copy(renameState = updated)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps the generic catch below from treating a cancelled job as a
                // failed rename.
                throw e
            } catch (e: Exception) {
                Log.e("SmartRecorder", "Failed to rename preview recording", e)
                val restored = withContext(Dispatchers.IO) {
                    recordRenameFailure(vm, index)
                }
                vm.uiState.update { s ->
                    val rename = s.renameState
                    val updated = if (rename != null && rename.preview.index == index) {
                        // A null result from recordRenameFailure keeps the preview already shown,
                        // but the error flag is set either way.
                        rename.copy(preview = restored ?: rename.preview, hasRenameError = true)
                    } else {
                        rename
                    }
                    s.copy(renameState = updated)
                }
                vm.showMessage(R.string.preview_rename_failed, MessageLevel.Error)
            } finally {
                // Runs after success, failure or cancellation, and the index check leaves the
                // isRenaming flag of another preview untouched.
                vm.uiState.update { s ->
                    val rename = s.renameState
                    val updated = if (rename != null && rename.preview.index == index) {
                        rename.copy(isRenaming = false)
                    } else {
                        rename
                    }
                    s.copy(renameState = updated)
                }
            }
        }
    }
}
