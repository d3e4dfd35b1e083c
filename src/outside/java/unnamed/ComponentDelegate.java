/*
 * ComponentLifecycle implementation that only holds its ComponentHost.
 */
package unnamed;

public final class ComponentDelegate implements ComponentLifecycle {
  public final ComponentHost owner;

  public ComponentDelegate(ComponentHost owner) {
    this.owner = owner;
  }
}
