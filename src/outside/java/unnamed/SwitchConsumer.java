/*
 * Transform that chooses its action by variant. Variant 0 sets a float state; any other value
 * places the argument's area at offset 0,0 for a TimeRange.
 */
package unnamed;

public final class SwitchConsumer implements Transform {
   public final int variant;
   public final Object target;

   public SwitchConsumer(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object obj) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      // The variant must match the target's type, since each branch casts the target without a
      // check.
      switch (variant) {
         case 0:
            ((FloatState) target).setValue((Float) obj);
            return unit;
         default:
            TimeRange timeRange = (TimeRange) target;
            PlacementArea.placeAt((PlacementArea) obj, timeRange, 0, 0);
            return unit;
      }
   }
}
