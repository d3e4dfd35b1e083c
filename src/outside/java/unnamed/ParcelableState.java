/*
 * Extends ParcelableStateBase with one nested Parcelable, written after the base state and read
 * back in the same order by the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableStateBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();
    public Parcelable superParcelable;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.superParcelable, 0);
    }

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null class loader falls back to the one of StateClassAnchor, so reading does not
        // depend on the caller supplying a loader.
        this.superParcelable = parcel.readParcelable(classLoader == null ? StateClassAnchor.class.getClassLoader() : classLoader);
    }

    public ParcelableState(Parcelable parcelable) {
        super(parcelable);
    }
}
