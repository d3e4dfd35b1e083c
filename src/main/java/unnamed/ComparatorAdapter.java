package unnamed;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final CompareLambda delegate;

    public ComparatorAdapter(CompareLambda delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object e1, Object e2) {
        final var cast = delegate;
        // The delegate must return a Number, whose int value becomes the result. Any other return
        // type throws ClassCastException.
        final var result = (Number) cast.invoke(e1, e2);

        return result.intValue();
    }
}
