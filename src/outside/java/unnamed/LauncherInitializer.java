/*
 * On eviction, unregisters the holder's launcher, or reports an error through CoroutineUtils if no
 * launcher has been set.
 */
package unnamed;

public final class LauncherInitializer implements Evictable {
    public final LauncherHolder holder;

    public LauncherInitializer(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void evict() {
        Launcher launcher = this.holder.launcher;
        if (launcher != null) {
            launcher.unregister();
        } else {
            CoroutineUtils.reportError("Launcher has not been initialized");
        }
    }
}
