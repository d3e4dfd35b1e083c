/*
 * Casts the argument to Integer, throws NullPointerException if it is null, and otherwise always
 * returns null.
 */
package unnamed;

public final class NullTransform implements Transform {
    @Override
    public final Object invoke(Object arg) {
        Integer value = (Integer) arg;
        value.getClass();
        return null;
    }
}
