/*
 * Supplier that returns null from every get call and holds no state.
 */
package unnamed;

public final class NullSupplier implements Supplier {
   @Override
   public final Object get() {
      return null;
   }
}
