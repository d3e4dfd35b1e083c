/*
 * Adapts a two-argument call by casting the first argument to ComposeScope and the second to a
 * Number. It then calls f on the bound receiver e.
 */
package unnamed;

public final class FunctionAdapter extends AdaptedFunction implements
        Function2 {

  @Override
  public final Object invoke(Object composeScope, Object integer) {
    ComposeScope scope = (ComposeScope) composeScope;
    // Any Number is accepted here, and intValue truncates values that are not integers.
    int value = ((Number) integer).intValue();
    ((CoroutineScopeHolder) e).f(value, scope);

    return Unit.a;
  }

  public FunctionAdapter(int arity, Object e, Class type, String name, String descriptor, int flags) {
    super(arity, e, type, name, descriptor, flags);
  }
}
