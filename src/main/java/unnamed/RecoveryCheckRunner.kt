package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the target location can be used again. When it can, the recovery ends; when its
 * row is gone or its folder can't be read with the access it needs, the target stays and the
 * screen offers to pick the folder again.
 */
class RecoveryCheckRunner(val vm: StorageRecoveryViewModel, val target: StorageUnit, val fromPicker: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val usable = withContext(Dispatchers.IO) {
            val location = vm.eventSink.getLocation(target.location) ?: return@withContext false
            val uri = Uri.parse(location.uri)
            vm.storageSource.getUriState(uri) == LocationState.READABLE && vm.storageSource.hasPermission(uri, target.access)
        }
        vm.updateState(if (usable) StorageRecoveryState() else vm.uiStateFlow.value.copy(state = RecoveryState.Ready))
    }
}
