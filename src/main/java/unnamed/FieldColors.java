/*
 * Holds a text field's 42 packed colour values in one array, plus a selection colours value kept
 * apart from it. The constructor and copy() take the selection between c9 and c10, but the array
 * leaves it out, so c10 lands at index 10 and value(i) reads parameter ci. copy() builds a new
 * array and leaves this one as it is, while withSelection gives the new instance this same array.
 */
package unnamed;

/**
 * A text field's colours (material3 TextFieldColors' 42 colours, in its order, and the selection
 * colours after the tenth); the search field uses the text (0) and the cursor (8).
 */
public final class FieldColors {
    final long[] colors;
    public final SelectionColorsValue selectionColors;

    public FieldColors(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, SelectionColorsValue selectionColors,
            long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41) {
        // The selection is left out of the array, so index and parameter number match, from 0 to
        // 41.
        this.colors = new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41};
        this.selectionColors = selectionColors;
    }

    FieldColors(long[] colors, SelectionColorsValue selectionColors) {
        this.colors = colors;
        this.selectionColors = selectionColors;
    }

    /**
     * An index outside 0 to 41 throws ArrayIndexOutOfBoundsException.
     */
    public long value(int index) {
        return colors[index];
    }

    public static FieldColors withSelection(FieldColors colors, SelectionColorsValue selectionColors) {
        // The array itself is passed on, so both instances hold one array and differ only in their
        // selection.
        return new FieldColors(colors.colors, selectionColors);
    }

    /** These colours with the given ones instead, where they are specified (so is a selection that is not null). */
    public FieldColors copy(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, SelectionColorsValue selectionColors,
            long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, long c36, long c37, long c38, long c39, long c40, long c41) {
        long[] given = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39, c40, c41};
        long[] merged = new long[given.length];
        for (int i = 0; i < given.length; i++) {
            // Each slot is merged on its own: if only c8 is given and the rest are
            // ColorValue.UNSPECIFIED, the result has the new cursor colour and the other 41 from
            // this instance.
            merged[i] = given[i] != ColorValue.UNSPECIFIED ? given[i] : colors[i];
        }
        // A null selection keeps this instance's selection.
        return new FieldColors(merged, selectionColors != null ? selectionColors : this.selectionColors);
    }
}
