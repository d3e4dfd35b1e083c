/*
 * Immutable triple of longs, ordered by firstValue alone and equal only when all three values
 * match.
 */
package unnamed;

import java.util.Objects;

public final class LongTriple implements Comparable {
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;

    public LongTriple(long first, long second, long third) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return Long.compare(this.firstValue, ((LongTriple) obj).firstValue);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof LongTriple) && this.firstValue == ((LongTriple) obj).firstValue && this.secondValue == ((LongTriple) obj).secondValue && this.thirdValue == ((LongTriple) obj).thirdValue);
    }

    @Override
    public final int hashCode() {
        // Hash combines all three fields, so triples that are equal also hash alike.
        return Objects.hash(Long.valueOf(this.firstValue), Long.valueOf(this.secondValue), Long.valueOf(this.thirdValue));
    }
}
