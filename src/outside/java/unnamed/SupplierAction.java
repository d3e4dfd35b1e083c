/*
 * Calls callback.a() when c() runs; callback must be assigned before then.
 */
package unnamed;

public final class SupplierAction extends gd0 {
	public pg3 callback;

	public SupplierAction(lw5 owner) {
		super(owner);
	}

	@Override
	public final void c() {
		this.callback.a();
	}
}
