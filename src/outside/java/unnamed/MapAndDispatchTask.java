/*
 * Replaces holder.e with the mapper's result and then, only while the handler's looper thread is
 * alive, sends a te0 carrying it; the stored value changes either way.
 */
package unnamed;

public final class MapAndDispatchTask implements Runnable {
	public final ue0 holder;
	public final sx2 mapper;

	public MapAndDispatchTask(ue0 holder, sx2 mapper) {
		this.holder = holder;
		this.mapper = mapper;
	}

	@Override
	public final void run() {
		sx2 mapper = this.mapper;
		ue0 holder = this.holder;
		Object apply = mapper.apply(holder.e);
		holder.e = apply;
		te0 event = new te0(holder, apply);
		zj9 handler = holder.b;
		if (!handler.a.getLooper().getThread().isAlive()) {
			return;
		}
		handler.e(event);
	}
}
