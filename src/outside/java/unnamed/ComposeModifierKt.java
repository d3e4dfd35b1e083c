/*
 * Static helpers: a null check on a composition handle that reports an error, a modifier chain
 * capping size around wrapped content, and a char-to-byte table lookup.
 */
package unnamed;

public abstract class ComposeModifierKt
{
    public static final CompositionHandle requireComposition(CompositionHandle composition) {
        if (composition == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        // A null handle reports the error and calls PopupUtils.fail, and null is returned only if
        // fail returns.
        CompositionErrors.reportError("Inconsistent composition");
        PopupUtils.fail();
        return null;
    }
    
    public static final Clip scaleModifier(final Clip clip, final float n) {
        final SizeElement element = SizeModifiers.baseElement;
        // Chains the base element, wrapContent with argument 2, maxSize n and the base element
        // again; defaultScaleModifier passes 720.
        return SizeModifiers.maxSize(SizeModifiers.wrapContent(clip.then(element), 2), n).then(element);
    }
    
    public static Clip defaultScaleModifier(final Clip clip) {
        return scaleModifier(clip, 720.0f);
    }
    
    public static final byte lookupByte(final char c) {
        // Characters at or above '~' map to 0, so the table is only indexed below that bound.
        return (byte)((c < '~') ? CharByteTable.values[c] : 0);
    }
}
