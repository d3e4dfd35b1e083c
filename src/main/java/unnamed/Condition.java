/*
 * A supplier of one value; what it means depends on the implementer.
 */
package unnamed;

public interface Condition {
    Object get();
}
