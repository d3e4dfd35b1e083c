/*
 * Action that copies the fractional part of a numeric state into a float state.
 */
package unnamed;

public final class ProgressUpdater implements Action {
   public final FloatState progressHolder;
   public final StateHolder valueState;

   public ProgressUpdater(FloatState progressHolder, StateHolder stateHolder) {
      this.progressHolder = progressHolder;
      this.valueState = stateHolder;
   }

   @Override
   public final void perform() {
      // % 1.0F keeps the sign of the input, so 2.75 gives 0.75 and -0.25 stays -0.25.
      float fraction = ((Number) this.valueState.getValue()).floatValue() % 1.0F;
      this.progressHolder.setValue(fraction);
   }
}
