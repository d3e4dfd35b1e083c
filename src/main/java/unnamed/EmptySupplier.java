/*
 * Supplier whose get always returns null and which keeps no state.
 */
package unnamed;

public final class EmptySupplier implements Supplier {
   @Override
   public final Object get() {
      return null;
   }
}
