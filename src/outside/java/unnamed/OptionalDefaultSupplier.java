/*
 * Returns the primary supplier's value when that supplier exists and gives non-null. Otherwise it
 * builds bounds at offset 0 sized from the fallback source's size, but only while the source's
 * node is attached; if not, it returns null.
 */
package unnamed;

public final class OptionalDefaultSupplier implements Supplier {
   public final Supplier primary;
   public final ModifierAppender fallbackSource;
   public OptionalDefaultSupplier(Supplier primary, ModifierAppender fallbackSource) {
      this.primary = primary;
      this.fallbackSource = fallbackSource;
   }

   @Override
   public final Object get() {
      Supplier primary = this.primary;
      if(primary != null) {
         AnnotatedTextValue value = (AnnotatedTextValue)primary.get();
         if(value != null) {
            return value;
         }
      }

      ModifierAppender source = this.fallbackSource;
      if(!source.getNode().isAttached) {
         source = null;
      }

      if(source != null) {
         return BoundsFactory.create(0L, SizeUtils.toSize(source.size));
      }

      return null;
   }
}
