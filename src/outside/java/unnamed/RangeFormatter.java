/*
 * Formats an index range as a half-open interval; e.g. start 2, end 5 gives "[2, 5)".
 */
package unnamed;

public final class RangeFormatter implements Transform {

    @Override
    public final Object invoke(Object it) {
        IndexRange range = (IndexRange) it;
        return StringConcat.join("[", range.start, ", ", range.end, ")");
    }

}
