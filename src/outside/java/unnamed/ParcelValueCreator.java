/*
 * Parcelable creator that passes the first two ints read, in read order, to
 * CalendarMonth.fromYearMonth, and allocates CalendarMonth arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        CalendarMonth calendarMonth = CalendarMonth.fromYearMonth(parcel.readInt(), parcel.readInt());
        
        return calendarMonth;
    }
    
    @Override
    public final Object[] newArray(int i) {
        Object[] array = new CalendarMonth[i];
        
        return array;
    }
}
