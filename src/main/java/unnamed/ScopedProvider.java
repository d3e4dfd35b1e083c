/*
 * Provider wrapper that calls its delegate at most once and then caches the result for every later
 * get. It uses double-checked locking on volatile fields with a sentinel object marking "not yet
 * computed". After the first success it drops the delegate.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider provider;
  public volatile Object instance;

  @Override
  public final Object get() {
    Object local = this.instance;
    Object obj2 = UNINITIALIZED;
    // The fast path reads the volatile field without locking. Only the first callers enter the
    // synchronized block, and they check again inside it.
    if (local == obj2) {
      synchronized (this) {
        local = this.instance;
        if (local == obj2) {
          local = this.provider.get();
          Object obj4 = this.instance;
          // If the delegate re-entered get and stored a different object, two instances would
          // exist. That case fails fast instead.
          if (obj4 != obj2 && obj4 != local) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj4 + " & " + local + ". This is likely due to a circular dependency.");
          }
          this.instance = local;
          // Clearing the delegate lets it be garbage-collected once the instance is cached.
          this.provider = null;
        }
      }
      return local;
    }
    return local;
  }

  /**
   * Wrapping an existing ScopedProvider returns it as is, so repeated wrapping does not nest
   * caches.
   */
  public static Provider wrap(Provider provider) {
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    ScopedProvider scopedProvider = new ScopedProvider();
    scopedProvider.instance = UNINITIALIZED;
    scopedProvider.provider = provider;
    return scopedProvider;
  }
}
