/*
 * No-argument callback that acts only when hasText was true at construction. It then performs the
 * action handle if one is present and passes the current text of the text state to onTextChanged.
 * It always returns Unit.
 */
package unnamed;

public final class ConditionalCallback implements Supplier {
    public final boolean $hasText;
    public final ActionHandle $onChangedRef;
    public final Transform $onTextChanged;
    public final StateHolder $textState$delegate;

    public ConditionalCallback(boolean z, ActionHandle actionHandle, Transform function1Var, StateHolder mutableState) {
        this.$hasText = z;
        this.$onChangedRef = actionHandle;
        this.$onTextChanged = function1Var;
        this.$textState$delegate = mutableState;
    }

    @Override
    public final Object get() {
        if (this.$hasText) {
            ActionHandle handle = this.$onChangedRef;
            // A null handle is skipped, and the text is still delivered.
            if (handle != null) {
                ((ActionHandleImpl) handle).perform();
            }
            // The state is read when the callback runs, so it sends the latest text rather than
            // the text at construction.
            this.$onTextChanged.invoke(((TextState) this.$textState$delegate.getValue()).annotated.text);
        }
        return Unit.INSTANCE;
    }
}
