/*
 * Ignores the state scope and returns whatever the lazy provider's delegate produces on get.
 */
package unnamed;

public final class StateProviderComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateScope stateScope = (StateScope) obj;
        LazyProvider lazyProvider = (LazyProvider) obj2;
        Object obj3 = lazyProvider.delegate.get();
        return obj3;
    }
}
