/*
 * Rebuilds an IntentResult from a parcel by reading tagged fields up to the object's end position.
 * Fields 1 and 2 are ints, field 3 is an Intent, and any other id is skipped. Absent fields keep 0
 * or null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntentCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        int firstField = 0;
        int secondField = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header int.
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstField = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondField = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        // Checks that reading stopped exactly at end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntentResult(firstField, secondField, intent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IntentResult[size];
    }
}
