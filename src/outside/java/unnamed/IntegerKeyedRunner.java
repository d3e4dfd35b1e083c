/*
 * Renders ClipContent with the stored delegate and scope on the given composer, ignoring the
 * second argument.
 */
package unnamed;

public final class IntegerKeyedRunner implements Function2 {
   public final Transform delegate;
   public final Clip scope;
   public final int key;
   public IntegerKeyedRunner(int key, Transform delegate, Clip scope) {
      this.delegate = delegate;
      this.scope = scope;
      this.key = key;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // The key's lowest bit is forced on before updateChangedFlags, so key 4 becomes 5 and an odd
      // key stays as it is.
      ClipContent.render(ScaffoldHost.updateChangedFlags(this.key | 1), this.delegate, currentComposer, this.scope);
      return Unit.INSTANCE;
   }
}
