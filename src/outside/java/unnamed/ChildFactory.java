/*
 * A Transform that ignores its argument and, on every call, returns a new ChildHolder wrapping the
 * stored source.
 */
package unnamed;

public final class ChildFactory implements Transform {
  public final ChildSource source;

  public ChildFactory(ChildSource src) {
    this.source = src;
  }

  @Override // unnamed.Transform
  public final Object invoke(Object obj) {
    return new ChildHolder(this.source);
  }
}
