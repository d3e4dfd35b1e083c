/*
 * Immutable four-value record written into a parcel as numbered fields 1 to 4 inside one object
 * block opened by beginObject and closed by finishObject with the start position it returned. The
 * static CREATOR is the matching reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final int versionCode;
    public final int flags;
    public final String label;
    public final long timestamp;

    public ParcelableRecord(int versionCode, int flags, long timestamp, String label) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // The second header argument matches the byte width of the value that follows: 4 before
        // each int and 8 before the long.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        // This writes the stored flags field, not the method's flags parameter, which shadows it
        // and is ignored.
        dest.writeInt(this.flags);
        ParcelWriter.writeString(dest, 3, this.label);
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(this.timestamp);
        ParcelWriter.finishObject(dest, start);
    }
}
