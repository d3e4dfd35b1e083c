/*
 * Content lambda that emits nothing: it only skips its group when the composer says the pass need
 * not run, and always returns the unit value.
 */
package unnamed;

public final class NoOpContent implements TwoArgFunction {
   public static final NoOpContent INSTANCE = new NoOpContent();

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      ComposeScope composer = (ComposeScope) arg1;
      int flags = ((Number) arg2).intValue();
      if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
