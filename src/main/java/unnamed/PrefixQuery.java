/*
 * Looks up one recording by a title pattern on the DbConnection that invoke receives, and gives a
 * Recording or null.
 */
package unnamed;

import com.telrodor.recorder.data.RecordingDao_Impl;
import java.util.List;

/** The newest recording whose title matches a LIKE pattern, or null. */
public final class PrefixQuery implements Transform {
    public final String pattern;

    public PrefixQuery(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Object invoke(Object value) {
        // Sorting by created DESC and keeping only the first row (LIMIT 1) leaves just the newest
        // match, so the list holds zero or one row.
        List<Recording> rows = RecordingDao_Impl.readRecordings((DbConnection) value,
                "SELECT * FROM Recording WHERE title LIKE ? ORDER BY created DESC LIMIT 1", pattern);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
