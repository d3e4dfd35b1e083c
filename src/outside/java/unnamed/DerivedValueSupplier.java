/*
 * Returns the owner's store value as it is at each get call, not a copy taken at construction.
 */
package unnamed;

public final class DerivedValueSupplier implements ValueSupplier {

   public final RecorderHolder owner;

   public DerivedValueSupplier(RecorderHolder owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      return owner.store.value;
   }
}
