/*
 * Supplies a new IdGenerator built with 1L on each invoke rather than a shared one.
 */
package unnamed;

public final class DefaultIdProvider implements Supplier
{
    @Override
    public final Object invoke() {
        return new IdGenerator(1L);
    }
}
