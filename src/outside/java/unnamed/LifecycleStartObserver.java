/*
 * On ON_START it passes itself to lifecycle.f and then calls registry.d(); all other events are
 * ignored.
 */
package unnamed;

public final class LifecycleStartObserver implements dj4 {
	public final lj4 lifecycle;
	public final oy7 registry;

	public LifecycleStartObserver(lj4 lifecycle, oy7 registry) {
		this.lifecycle = lifecycle;
		this.registry = registry;
	}

	@Override
	public final void h(fj4 source, ii4 event) {
		if (event == ii4.ON_START) {
			this.lifecycle.f(this);
			this.registry.d();
		}
	}
}
