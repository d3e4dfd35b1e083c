/*
 * Builds one CachedComponent on the first get from the source's context, then returns that same
 * object to every later caller.
 */
package unnamed;

public final class LazyHolder implements ValueProvider {
    public final Object lock;
    public volatile CachedComponent cached;
    public final ContextSource source;

    public LazyHolder(ContextSource source) {
        this.lock = new Object();
        this.source = source;
    }

    @Override
    public final Object get() {
        // The volatile field is read first without locking, so calls after initialization skip the
        // lock.
        if (this.cached == null) {
            synchronized (this.lock) {
                // Checked again under the lock so that concurrent first callers create only one
                // component.
                if (this.cached == null) {
                    ContextSource sourceGetter;
                    sourceGetter = this.source;
                    ContextHolder contextWrapper = new ContextHolder(sourceGetter.context);
                    LazyFactory lazy = new LazyFactory();
                    this.cached = new CachedComponent(lazy, contextWrapper);
                }
            }
        }
        return this.cached;
    }
}
