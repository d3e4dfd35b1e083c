/*
 * Consumer whose only effect is a check: the cast and getClass throw for a non-EventTarget or
 * null, and nothing happens otherwise.
 */
package unnamed;

public final class NonNullConsumer
implements EventConsumer {
    @Override
    public final void accept(Object object) {
        ((EventTarget)object).getClass();
    }
}
