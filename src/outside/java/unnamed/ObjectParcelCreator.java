/*
 * Reads an ebb from a parcel as a run of tagged fields up to the end position from cq8.q, keeping
 * each value by its field id and skipping unknown ids.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int q = cq8.q(parcel);
		// Fields missing from the parcel keep these defaults of null or 0.
		String str = null;
		String str2 = null;
		ebb ebbVar = null;
		IBinder iBinder = null;
		int i = 0;
		while (parcel.dataPosition() < q) {
			int readInt = parcel.readInt();
			// Casting to char keeps the low 16 bits of the header as the field id, e.g. ids 2 and
			// 3 are both strings read by cq8.c; the full header goes to the reader.
			switch ((char) readInt) {
				case 1:
					i = cq8.m(parcel, readInt);
					break;
				case 2:
					str = cq8.c(parcel, readInt);
					break;
				case 3:
					str2 = cq8.c(parcel, readInt);
					break;
				case 4:
					ebbVar = (ebb) cq8.b(parcel, readInt, ebb.CREATOR);
					break;
				case 5:
					iBinder = cq8.l(parcel, readInt);
					break;
				default:
					cq8.p(parcel, readInt);
					break;
			}
		}
		cq8.f(parcel, q);
		return new ebb(i, str, str2, ebbVar, iBinder);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ebb[i];
	}
}
