/*
 * Writes four fields to a Parcel as numbered entries inside an object header: the Bundle as field
 * 1, the item array as field 2, flags as field 3 and the extra parcelable as field 4.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new SavedStateCreator();
    public Bundle extras;
    public ParcelItem[] items;
    public int flags;
    public ParcelExtra extra;

    @Override
    public final void writeToParcel(Parcel out, int parentWidth) {
        // The header is begun first and finished last, so the size it records covers every field
        // written in between.
        int header = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeBundle(out, 1, this.extras);
        ParcelWriter.writeTypedArray(out, 2, this.items, parentWidth);
        int i = this.flags;
        // The int has no helper call here, so a field header with id 3 and size 4 bytes is written
        // before the raw int.
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(i);
        ParcelWriter.writeParcelable(out, 4, this.extra, parentWidth);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
