/*
 * A month value that can be sorted, parcelled and given a display title. The constructor moves the
 * given calendar to day 1, keeps a UTC copy, and reads month, year, week length, month length and
 * millis from that copy once. Equality and hashing use only month and year, while ordering
 * compares the full calendars.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class CalendarMonth implements Comparable, Parcelable {
    public static final Parcelable.Creator<CalendarMonth> CREATOR = new ParcelValueCreator();
    public final Calendar calendar;
    public final int daysInMonth;
    public final int daysInWeek;
    public final int month;
    public String title;
    public final int year;
    public final long timeInMillis;

    @Override
    public final int compareTo(Object obj) {
        return this.calendar.compareTo(((CalendarMonth) obj).calendar);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the year and then the month are written, so the creator must read them in that
        // order and rebuild everything else.
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
    }

    public CalendarMonth(Calendar calendar) {
        // Field 5 is DAY_OF_MONTH, and setting it to 1 also changes the caller's calendar before
        // the copy is made.
        calendar.set(5, 1);
        Calendar utcCopy = CalendarUtils.utcCopy(calendar);
        this.calendar = utcCopy;
        this.month = utcCopy.get(2);
        this.year = this.calendar.get(1);
        // getMaximum gives the largest possible day-of-week value, while getActualMaximum gives
        // this month's own day count, such as 29 for February in a leap year.
        this.daysInWeek = this.calendar.getMaximum(7);
        this.daysInMonth = this.calendar.getActualMaximum(5);
        this.timeInMillis = this.calendar.getTimeInMillis();
    }

    public static CalendarMonth fromYearMonth(int i, int i2) {
        Calendar calendar = CalendarUtils.getCalendar(null);
        calendar.set(1, i);
        calendar.set(2, i2);
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth fromTimeMillis(long j) {
        Calendar calendar = CalendarUtils.getCalendar(null);
        calendar.setTimeInMillis(j);
        return new CalendarMonth(calendar);
    }

    public final String formatTitle() {
        String title = this.title;
        // On first call the title is formatted in UTC with the default locale and standalone
        // capitalization, then cached in the title field.
        if (title == null) {
            long timeInMillis = this.calendar.getTimeInMillis();
            Locale locale = Locale.getDefault();
            AtomicReference reference = CalendarUtils.reference;
            DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("", locale);
            instanceForSkeleton.setTimeZone(TimeZone.getTimeZone("UTC"));
            instanceForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            title = instanceForSkeleton.format(new Date(timeInMillis));
            this.title = title;
        }
        return title;
    }

    public final int monthsBetween(CalendarMonth calendarMonth) {
        if (!(this.calendar instanceof GregorianCalendar)) {
            ErrorLog.log("Only Gregorian calendars are supported.");
            return 0;
        }
        // Going from month index 10 of one year to month index 1 of the next gives (1 - 10) + 12 =
        // 3. The result is negative when the argument is the earlier month.
        return (calendarMonth.month - this.month) + ((calendarMonth.year - this.year) * 12);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        return this.month == calendarMonth.month && this.year == calendarMonth.year;
    }
}
