/*
 * Composable lambda that forwards its stored modifier, the three transition holders, the scale and
 * pivot values and the alpha and offset holders to RecorderControlKt.RecorderHalo, then returns
 * Unit. The changed flags it passes on are always computed from BitMask.updateChangedFlags(1),
 * independent of the Integer argument it receives.
 */
package unnamed;

import kotlin.Unit;

public final class TransformAnimationFunction implements Function2
{
    public final Clip modifier;
    public final StateHolder enterTransition;
    public final StateHolder exitTransition;
    public final StateHolder changeTransition;
    public final float startScale;
    public final float endScale;
    public final float pivot;
    public final StateHolder alphaStart;
    public final StateHolder alphaEnd;
    public final StateHolder offsetStart;
    public final StateHolder offsetEnd;
    
    public TransformAnimationFunction(final Clip modifier, final StateHolder enterTransition, final StateHolder exitTransition, final StateHolder changeTransition, final float startScale, final float endScale, final float pivot, final StateHolder alphaStart, final StateHolder alphaEnd, final StateHolder offsetStart, final StateHolder offsetEnd, final int flags) {
        this.modifier = modifier;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.changeTransition = changeTransition;
        this.startScale = startScale;
        this.endScale = endScale;
        this.pivot = pivot;
        this.alphaStart = alphaStart;
        this.alphaEnd = alphaEnd;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a ComposeScope; any other type fails the cast with
        // ClassCastException.
        final ComposeScope scope = (ComposeScope) o;
        ((Integer)o2).intValue();
        // The same flag input of 1 is used on every call, so each recomposition passes
        // RecorderHalo identical change bits.
        final int changed = BitMask.updateChangedFlags(1);
        RecorderControlKt.RecorderHalo(this.modifier, this.enterTransition, this.exitTransition, this.changeTransition, this.startScale, this.endScale, this.pivot, this.alphaStart, this.alphaEnd, this.offsetStart, this.offsetEnd, scope, changed);
        return Unit.INSTANCE;
    }
}
