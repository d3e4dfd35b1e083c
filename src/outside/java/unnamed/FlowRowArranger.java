/*
 * Places pre-split rows of measured items. For each row it computes slot widths, adding an 8dp gap
 * after every item except the last, then aligns the row to the end side and places each item at
 * that row's precomputed y. The rows and rowYs lists run in parallel and are indexed by row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlowRowArranger implements Transform {
    public final ArrayList rows;
    public final TrackHost density;
    public final int width;
    public final ArrayList rowYs;
    public FlowRowArranger(ArrayList rows, TrackHost density, int width, ArrayList rowYs) {
        this.rows = rows;
        this.density = density;
        this.width = width;
        this.rowYs = rowYs;
    }

    @Override
    public final Object invoke(Object p) {
        final var perform = (PlaceScope) p;

        int j = 0;
        final int rowsCount = this.rows.size();
        while (j < rowsCount) {
            final List row = (List) this.rows.get(j);

            final int rowSize = row.size();
            final int[] rowWidths = new int[rowSize];
            int rowTotal = 0;
            int index = 0;
            while (index < rowSize) {
                // Example: with widths 40 and 60 and an 8dp gap of 16px, the slots are 56 and 60,
                // for a total of 116.
                var  max = ((TimeRange)row.get(index)).width
                        + (index < row.size() - 1 ? density.roundToPx(8.0f) : 0);

                rowWidths[index] = max;
                rowTotal += max;
                index++;
            }

            final var localPositions = new int[rowSize];
            boolean rtl = density.getLayoutDirection() != Direction.Ltr;
            if (rtl) {
                // Right-to-left: positions fill from x=0 starting at the last item, so with slots
                // 56 and 60 the second item goes at 0 and the first at 60.
                int t = 0;
                for (int i = rowSize - 1; i > -1; i--) {
                    var w = rowWidths[i];
                    localPositions[i] = t;
                    t += w;
                }

            } else {
                // Left-to-right: the row starts at width minus rowTotal so that it ends at the
                // right edge; with width 300 and total 116, the items land at 184 and 240. If
                // rowTotal exceeds width, the start becomes negative.
                int t = width - rowTotal;
                for (int i = 0; i < rowSize; i++) {
                    var w = rowWidths[i];
                    localPositions[i] = t;
                    t += w;
                }
            }

            final int rowSize2 = row.size();
            for (int i = 0; i < rowSize2; i++) {
                // rowYs needs at least as many entries as rows; index j picks this row's y.
                PlaceScope.place(perform, (TimeRange) row.get(i), localPositions[i], ((Number)rowYs.get(j)).intValue());
            }

            j++;
        }
        return UnitValue.INSTANCE;
    }
}
