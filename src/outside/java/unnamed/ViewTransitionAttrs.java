/*
 * Reads transition attributes from an attribute set into four fields. Only attributes present in
 * the set are visited, and each read falls back to the field's current value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ViewTransitionAttrs {
    public int typeIndex;
    public int modeIndex;
    public float curveValue;
    public float durationValue;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.TRANSITION_ATTRS);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            // Indexes are positions within TRANSITION_ATTRS; index 2 and any other index are
            // ignored.
            if (index == 1) {
                this.curveValue = array.getFloat(index, this.curveValue);
            } else if (index == 0) {
                int type = array.getInt(index, this.typeIndex);
                this.typeIndex = type;
                // The raw int is mapped through TYPE_MAP, so it must be a valid index into that
                // array or this line throws.
                this.typeIndex = TransitionTypes.TYPE_MAP[type];
            } else if (index == 4) {
                this.modeIndex = array.getInt(index, this.modeIndex);
            } else if (index == 3) {
                this.durationValue = array.getFloat(index, this.durationValue);
            }
        }
        // recycle returns the TypedArray to the system, so it must not be used after this call.
        array.recycle();
    }
}
