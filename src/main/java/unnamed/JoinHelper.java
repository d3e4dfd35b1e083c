/*
 * Kotlin's collection helpers in plain Java: joining to a string, copying into lists and sets,
 * first and last elements, and appending one collection to another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class JoinHelper {
    /** Joins the items with the separator; the other arguments are Kotlin's defaults (no prefix, postfix or limit). */
    public static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        // The separator comes before every item but the first, so ["a", "b", "c"] with ", " gives
        // "a, b, c". An empty input gives "".
        StringBuilder joined = new StringBuilder();
        boolean firstItem = true;
        for (Object item : items) {
            if (!firstItem) {
                joined.append(separator);
            }
            firstItem = false;
            // append(Object) uses String.valueOf, so a null item is written as "null".
            joined.append(item);
        }
        return joined.toString();
    }

    public static String join(Iterable items, String separator, Object prefix, Object postfix, Object transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static List toList(Iterable items) {
        List list = new java.util.ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static Object first(List items) {
        // An empty list throws IndexOutOfBoundsException.
        return items.get(0);
    }

    public static Object lastElement(List items) {
        // An empty list asks for index -1 and throws IndexOutOfBoundsException.
        return items.get(items.size() - 1);
    }

    public static Set toMutableSet(Iterable items) {
        // LinkedHashSet keeps first-seen order and drops repeats, so [b, a, b] gives [b, a].
        Set set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static Set toSet(Iterable items) {
        // Returns the same mutable LinkedHashSet as toMutableSet.
        return toMutableSet(items);
    }

    /** The list followed by the items (Kotlin's plus). */
    public static ArrayList plus(Collection list, Iterable items) {
        // A new list is built, so neither argument changes.
        ArrayList result = new ArrayList(list);
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }
}
