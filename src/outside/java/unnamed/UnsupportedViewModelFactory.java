/*
 * Refuses to build any model: canCreate always returns false, and create always throws
 * IllegalStateException.
 */
package unnamed;

public final class UnsupportedViewModelFactory implements ModelFactory {
    @Override
    public final ModelInstance create(Class modelClass) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean canCreate(Class cls) {
        return false;
    }
}
