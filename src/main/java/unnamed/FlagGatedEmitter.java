/*
 * Collects storage-unit events and asks the recovery view model to retry recovery for each one,
 * but only while the shared flag state reads true; when it reads false, the event is dropped.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlagGatedEmitter implements EventCollector {
    public final StorageRecoveryViewModel viewModel;
    public final MutableState flag;

    public FlagGatedEmitter(StorageRecoveryViewModel viewModel, MutableState flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        StorageUnit event = (StorageUnit) obj;
        // The flag is read again on every event, so toggling it takes effect for the next
        // emission.
        if ((Boolean) this.flag.getValue()) {
            this.viewModel.retryRecovery(event);
        }
        return Unit.INSTANCE;
    }
}
