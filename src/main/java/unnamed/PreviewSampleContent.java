/*
 * Checks the integer argument is non-null, then calls WindowDialogHelpers.applyWindowInsets with
 * BitMask.updateChangedFlags(1) and the composer.
 */
package unnamed;

public final class PreviewSampleContent implements fh3 {
    @Override
    public final Object g(Object obj, Object obj2) {
        ei3 composer = (ei3) obj;
        ((Integer) obj2).getClass();
        WindowDialogHelpers.applyWindowInsets(BitMask.updateChangedFlags(1), composer);
        return kotlin.Unit.INSTANCE;
    }
}
