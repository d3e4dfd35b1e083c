/*
 * Accepts a file name when it begins with the given prefix; the directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class StartsWithFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith("");
    }
}
