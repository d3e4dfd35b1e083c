/*
 * A draw transform that, when the packed size has a positive width, sets a rectangle on the canvas
 * around an aligned indicator and draws inside it. Otherwise it draws unchanged. The canvas state
 * is saved first and restored afterwards.
 */
package unnamed;

public final class IndicatorDrawer implements Transform {
  public final Alignment alignment;
  public final StateRef widthState;
  public final PaddingValues paddingValues;

  public IndicatorDrawer(StateRef widthState, PaddingValues paddingValues, Alignment alignment) {
    this.widthState = widthState;
    this.paddingValues = paddingValues;
    this.alignment = alignment;
  }

  @Override
  public final Object invoke(Object drawScope) {
    DrawScope drawScope2 = (DrawScope) drawScope;
    // The packed long holds the width as float bits in its high 32 bits and the height in its low
    // 32 bits.
    long size2 = ((PackedSize) widthState.get()).a;

    float indicatorWidth = Float.intBitsToFloat((int) (size2 >> 32));
    if (indicatorWidth > 0.0f) {
      float effectivePaddingX = 4.0f;
      // The cornerRadius result widens the rectangle by the same amount on both sides.
      float cornerRadius = drawScope2.C(effectivePaddingX);
      Bounds bounds = drawScope2.e;

      PaddingValues paddingValues = this.paddingValues;
      LayoutDirection layoutDirection = drawScope2
              .getLayoutDirection();

      float paddingStart = drawScope2.C(
              paddingValues.a(layoutDirection));
      float paddingEnd = drawScope2
              .C(paddingValues.b(drawScope2.getLayoutDirection()));

      int indicatorWidth2 = MathUtils.d(indicatorWidth);

      // The available width is the bounds width minus the start and end padding.
      float effectiveWidth = Float.intBitsToFloat(
              (int) (bounds.d() >> 32)) - paddingStart - paddingEnd;

      // The alignment positions the rounded indicator width inside the rounded available width,
      // and the result is then shifted by paddingStart.
      float alignedOffset = alignment.a(indicatorWidth2, MathUtils.d(effectiveWidth), drawScope2
              .getLayoutDirection()) + paddingStart;

      float centerX = alignedOffset + (indicatorWidth / 2.0f);

      // Since centerX minus half the width equals alignedOffset, left is alignedOffset minus
      // cornerRadius. For example, offset 10, width 40 and radius 8 give left 2 and right 58,
      // which are then clamped to 0 and the bounds width.
      float left = centerX - (indicatorWidth / 2.0f) - cornerRadius;
      if (left < 0.0f) {
        left = 0.0f;
      }

      float right = centerX + (indicatorWidth / 2.0f) + cornerRadius;
      float boundsWidth =
              Float.intBitsToFloat((int) (bounds.d() >> 32));

      if (right > boundsWidth) {
        right = boundsWidth;
      }

      float indicatorHeight = Float.intBitsToFloat((int)
              (size2 & 4294967295L));

      // The band is centred on y = 0 and extends half the height above and below it.
      float top = -indicatorHeight / 2.0f;

      float bottom = indicatorHeight / 2.0f;
      DrawCanvas canvas = bounds.f;
      long saved = canvas.b();
      canvas.a().l();

      try {
        ((DrawCanvas) canvas.a.e).a().f(
                left, top, right, bottom, 0);
        drawScope2.a();

      } finally {
        // Restoring in finally undoes the rectangle even when drawing throws.
        CanvasState.a(canvas, saved);
      }
    } else {
      drawScope2.a();
    }
    return Unit.a;
  }
}
