/*
 * Sets both the primary and secondary flags of the shared flag holder to true, then wraps the
 * incoming closeable reference together with that holder.
 */
package unnamed;

public final class ActivateAndWrap implements Transform {

    public final SupplierAction flags;

    public ActivateAndWrap(SupplierAction flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1) {
        final var closeableRef = (CloseableRef) p1;

        final var flags = this.flags;
        // The flags are set before the wrapper is built, so the wrapper is handed a holder whose
        // flags are already true.
        flags.primary.set(true);
        flags.secondary.set(true);

        return new ActiveWrapper(closeableRef, flags);
    }
}
