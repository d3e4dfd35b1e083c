/*
 * Parcelable creator that rebuilds a td6 from a single float read from the parcel, and allocates
 * td6 arrays of a given length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatValueCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new td6(parcel.readFloat());
	}

	@Override
	public final Object[] newArray(int i) {
		return new td6[i];
	}
}
