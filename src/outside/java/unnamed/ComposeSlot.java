/*
 * Restart lambda that re-renders SlotContent with the captured store, handler, provider and flags
 * whenever it is invoked with a composer.
 */
package unnamed;

public final class ComposeSlot implements Function2 {
    public final ItemStore store;
    public final ItemHandler handler;
    public final Supplier provider;
    public final int flags;

    public ComposeSlot(ItemStore dao, ItemHandler scope, Supplier provider, int flags) {
        this.store = dao;
        this.handler = scope;
        this.provider = provider;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeScope composeScope = (ComposeScope) object;
        ((Integer) object2).getClass();
        // Bit 0 is set on the stored flags before mergeFlags. The Integer argument is only
        // null-checked and otherwise ignored.
        int n = ScaffoldHost.mergeFlags(this.flags | 1);

        SlotContent.render(this.store, this.handler, this.provider, composeScope, n);

        return Unit.INSTANCE;
    }
}
