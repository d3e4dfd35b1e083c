/*
 * Holds a single shared, mutable, insertion-ordered set that is created once at class load.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ActiveSet {

    public static final LinkedHashSet entries = new LinkedHashSet<>();
}
