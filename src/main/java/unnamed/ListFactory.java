/*
 * Static helpers that build Java lists: lists backed by a given array, a one-element immutable
 * list, and a ListBuilder handed back as a List.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    /**
     * Arrays.asList wraps the array without copying, so the list is fixed-size and writes go
     * through to the array.
     */
    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }

    public static List of(Object[] items) {
        return listOf(items);
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    /**
     * Returns the builder itself, so later changes to it show in the list.
     */
    public static List build(ListBuilder builder) {
        return builder;
    }

    public static List listOfOne(Object item) {
        return Collections.singletonList(item);
    }

    public static List create(Object... items) {
        return listOf(items);
    }
}
