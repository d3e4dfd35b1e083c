/*
 * Collects key/value entries of four value types. Each type keeps its own key array, value array
 * and size counter, and the key and value of one entry share an index. Each add writes at the
 * current size and doubles both arrays together when they are full, so the pair always stays the
 * same length.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayBuilder {
    /**
     * The arrays are not allocated by the constructor. Each pair must be set non-null with length
     * at least one before its first add, because doubling a zero-length array leaves it empty.
     */
    public int[] intKeys;
    public int[] intValues;
    /**
     * Count of used int entries. Slots from intSize up to the array length are spare.
     */
    public int intSize = 0;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatSize = 0;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringSize = 0;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int boolSize = 0;

    public ParallelArrayBuilder() {
    }

    /**
     * Appends one float entry. For example, with floatSize 4 and arrays of length 4, both arrays
     * grow to 8 and the entry lands at index 4.
     */
    public final void addFloat(int i, float f) {
        int i2 = this.floatSize;
        int[] iArr = this.floatKeys;
        // Only the key array length is checked, so the value array is assumed to match it.
        if (i2 >= iArr.length) {
            this.floatKeys = Arrays.copyOf(iArr, iArr.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }
        int[] iArr2 = this.floatKeys;
        int i3 = this.floatSize;
        iArr2[i3] = i;
        this.floatValues[i3] = f;
        this.floatSize = i3 + 1;
    }

    /**
     * Appends one int entry, growing both int arrays when full.
     */
    public final void addInt(int i, int i2) {
        int i3 = this.intSize;
        int[] iArr = this.intKeys;
        if (i3 >= iArr.length) {
            this.intKeys = Arrays.copyOf(iArr, iArr.length * 2);
            this.intValues = Arrays.copyOf(this.intValues, this.intValues.length * 2);
        }
        int[] iArr2 = this.intKeys;
        int i4 = this.intSize;
        iArr2[i4] = i;
        this.intValues[i4] = i2;
        this.intSize = i4 + 1;
    }

    /**
     * Appends one string entry. A null str is stored as null.
     */
    public final void addString(int i, String str) {
        int i2 = this.stringSize;
        int[] iArr = this.stringKeys;
        if (i2 >= iArr.length) {
            this.stringKeys = Arrays.copyOf(iArr, iArr.length * 2);
            this.stringValues = (String[])Arrays.copyOf(this.stringValues, this.stringValues.length * 2);
        }
        int[] iArr2 = this.stringKeys;
        int i3 = this.stringSize;
        iArr2[i3] = i;
        this.stringValues[i3] = str;
        this.stringSize = i3 + 1;
    }

    /**
     * Appends one boolean entry, doubling both boolean arrays when full.
     */
    public final void addBoolean(int i, boolean z) {
        int i2 = this.boolSize;
        int[] iArr = this.boolKeys;
        if (i2 >= iArr.length) {
            this.boolKeys = Arrays.copyOf(iArr, iArr.length * 2);
            this.boolValues = Arrays.copyOf(this.boolValues, this.boolValues.length * 2);
        }
        int[] iArr2 = this.boolKeys;
        int i3 = this.boolSize;
        iArr2[i3] = i;
        this.boolValues[i3] = z;
        this.boolSize = i3 + 1;
    }
}
