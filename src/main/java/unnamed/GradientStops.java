/*
 * Holds matching color and position arrays for a gradient. They are either copied element by
 * element from two lists, or built evenly spaced for two or three colors.
 */
package unnamed;

import java.util.ArrayList;

public final class GradientStops {

    public final int[] colors;

    public final float[] positions;

    public GradientStops(ArrayList colors, ArrayList positions) {
        // Both arrays take their size from the colors list. The positions list needs at least that
        // many entries or get throws, and each element must be non-null to unbox.
        int size = colors.size();
        this.colors = new int[size];
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = (Integer) colors.get(i);
            this.positions[i] = (Float) positions.get(i);
        }
    }

    public GradientStops(int startColor, int endColor) {
        colors = new int[]{
                startColor,
                endColor
        };
        // The two colors sit at the ends, 0 and 1.
        positions = new float[]{0, 1};
    }

    public GradientStops(int startColor, int midColor, int endColor) {
        colors = new int[]{
                startColor,
                midColor,
                endColor
        };
        // The middle color sits at 0.5, halfway between the ends.
        positions = new float[]{0, 0.5f, 1};
    }
}
