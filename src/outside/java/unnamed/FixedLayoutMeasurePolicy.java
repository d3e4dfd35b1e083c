/*
 * Measure strategy that ignores its children. It takes the full maximum width and height the
 * constraints allow and lays out an empty layer with a PlacementBlock built from 0.
 */
package unnamed;

import java.util.List;

public final class FixedLayoutMeasurePolicy implements MeasureStrategy {
   public static final FixedLayoutMeasurePolicy INSTANCE = new FixedLayoutMeasurePolicy();

   @Override
   public final Track measure(TrackHost host, List measurables, long constraints) {
      int width = Timestamp.maxWidth(constraints);
      int height = Timestamp.maxHeight(constraints);
      PlacementBlock placement = new PlacementBlock(0);
      return host.layout(width, height, LayerType.EMPTY, placement);
   }
}
