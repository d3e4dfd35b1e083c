/*
 * Parcelable wrapper for a single boolean. It is written as one headered object through
 * ParcelHeaderWriter, and CREATOR is the BooleanParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();
    public final boolean enabled;

    public BooleanParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelHeaderWriter.beginObject(dest, 20293);

        // Field 1 gets its header before the value, and the boolean is written as an int, 1 for
        // true and 0 for false. finishObject then closes the object opened at start.
        ParcelHeaderWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);

        ParcelHeaderWriter.finishObject(dest, start);
    }
}
