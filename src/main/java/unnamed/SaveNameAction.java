package unnamed;

import kotlin.Unit;

/**
 * Wraps each incoming string in a NameChangedAction and passes it to the stored view model's
 * handleAction, then returns Unit.
 */
public final class SaveNameAction implements Transform {
    public final RecorderViewModel2 $store;

    public SaveNameAction(RecorderViewModel2 recorderViewModel2) {
        this.$store = recorderViewModel2;
    }

    @Override
    public final Object invoke(Object object) {
        NameChangedAction action = new NameChangedAction((String) object);
        $store.handleAction(action);
        return Unit.INSTANCE;
    }
}
