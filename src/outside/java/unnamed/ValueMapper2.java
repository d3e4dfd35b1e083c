package unnamed;

/**
 * Adapts ValueMappers.map to Transform, passing the argument through unchanged.
 */
public final class ValueMapper2 implements Transform {
   @Override
   public final Object invoke(Object obj) {
      return ValueMappers.map(obj);
   }
}
