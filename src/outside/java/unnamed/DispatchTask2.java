/*
 * Runnable that passes target, info and pending's b and c to the host's dispatcher, unless
 * host.n.k() is true when it runs, in which case it does nothing.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
	public final uc5 host;
	public final dc5 target;
	public final e85 info;
	public final c85 pending;

	public DispatchTask2(uc5 host, dc5 target, e85 info, c85 pending) {
		this.host = host;
		this.target = target;
		this.info = info;
		this.pending = pending;
	}

	@Override
	public final void run() {
		uc5 host = this.host;
		if (host.n.k()) {
			return;
		}
		qi1 dispatcher = host.o;
		dc5 target = this.target;
		e85 info = this.info;
		c85 pending = this.pending;
		dispatcher.a(target, info, pending.b, pending.c);
	}
}
