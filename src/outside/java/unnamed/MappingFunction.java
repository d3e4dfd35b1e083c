/*
 * Transform whose behaviour depends on kind. Kind 0 pairs a dependency with a state holder in a
 * new ScopedState. Any other kind registers the source transform with a collector and returns a
 * Collected handle. The scope argument is cast in both cases but carries no data into the result.
 */
package unnamed;

public final class MappingFunction implements Transform {
  public final int kind;
  public final Object dependency;
  public final Object source;

  public MappingFunction(int kind, Object dependency, Object source) {
    this.kind = kind;
    this.dependency = dependency;
    this.source = source;
  }

  @Override
  public final Object invoke(Object scopeArg) {
    int kind = this.kind;
    Object source = this.source;
    Object dependency = this.dependency;
    switch (kind) {
      case 0: {
        Dependency param = (Dependency) dependency;
        StateHolder stateHolder = (StateHolder) source;
        ScopeArg arg = (ScopeArg) scopeArg;
        arg.getClass();
        return new ScopedState(param, stateHolder);
      }
      default: {
        Collector collector = (Collector) dependency;
        Transform transform = (Transform) source;
        ScopeArg arg2 = (ScopeArg) scopeArg;
        // Registration happens before the handle is built, so the collector already lists the
        // transform when the caller receives it. Each invocation appends again, so duplicates are
        // possible.
        collector.items.add(transform);
        return new Collected(collector, transform);
      }
    }
  }
}
