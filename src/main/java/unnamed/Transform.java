package unnamed;

/**
 * One-argument function; side-effect implementors here return Unit.INSTANCE.
 */
public interface Transform extends FunctionType {
   Object invoke(Object value);
}
