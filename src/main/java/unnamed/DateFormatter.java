/*
 * Formats the stored date with Android's DateFormat when invoked on a FormatContext. It creates
 * and stores the context's FormatCache on first use, then reads the value at key 2 as the pattern.
 */
package unnamed;

import android.text.format.DateFormat;

import java.util.Date;

public final class DateFormatter implements Transform {
    public final Date date;
    
    public DateFormatter(Date date) {
        this.date = date;
    }
    
    @Override
    public final Object invoke(Object object) {
        FormatContext formatContext = (FormatContext) object;
        formatContext.getClass();
        
        FormatCache formatCache = formatContext.cache;
        if (formatCache == null) {
            formatCache = new FormatCache(formatContext);
            formatContext.cache = formatCache;
        }
        
        Object value = formatCache.get(2);
        // An empty string counts as no pattern, so the date falls back to "yyyyMMdd-HHmm". The
        // cast throws if the cached value is not a String.
        String result = (String) (((String) value).length() <= 0 ? null : value);
        
        CharSequence formatted = DateFormat.format((result == null ? "yyyyMMdd-HHmm" : result), this.date);
        
        formatted.getClass();
        
        return formatted;
    }
}
