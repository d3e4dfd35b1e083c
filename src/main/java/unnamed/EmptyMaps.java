/*
 * One shared immutable empty map, raw-typed so that it can be assigned to any key and value types.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map EMPTY = Collections.emptyMap();
}
