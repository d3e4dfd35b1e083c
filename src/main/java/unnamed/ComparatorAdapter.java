/*
 * Adapts a two-argument function to a Comparator: each compare call invokes the function and
 * converts its Number result to an int.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 delegate;

    public ComparatorAdapter(Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object e1, Object e2) {
        final var cast = delegate;
        // A result that is not a Number throws ClassCastException here.
        final var result = (Number) cast.invoke(e1, e2);

        return result.intValue();
    }
}
