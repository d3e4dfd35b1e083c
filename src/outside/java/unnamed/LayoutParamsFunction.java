/*
 * A Function2 that captures two floats, an enabled flag, a clip and two painters. On each call it
 * forwards them to RenderUtils.c together with the ComposeScope and a fixed mask that BitMask.c
 * derives from 221185.
 */
package unnamed;

public final class LayoutParamsFunction implements Function2 {

  public final float startValue;
  public final float endValue;
  public final boolean enabled;
  public final Clip clip;
  public final CoroutineScopeHolder startPainter;
  public final CoroutineScopeHolder endPainter;

  public LayoutParamsFunction(float startValue, float endValue, boolean enabled, Clip clip,
                              CoroutineScopeHolder startPainter, CoroutineScopeHolder endPainter,
                              int flags) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.enabled = enabled;
    this.clip = clip;
    this.startPainter = startPainter;
    this.endPainter = endPainter;
  }

  @Override // unnamed.Function2
  public final Object invoke(Object obj, Object obj2) {
    ComposeScope scope = (ComposeScope) obj;
    ((Integer) obj2).intValue();

    // The mask is computed the same way on every call and does not depend on the integer argument.
    RenderUtils.c(this.startValue, this.endValue, this.enabled,
            this.clip, this.startPainter, this.endPainter,
            scope, BitMask.c(221185));
    return Unit.a;
  }
}
