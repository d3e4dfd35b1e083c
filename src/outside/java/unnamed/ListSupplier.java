/*
 * Returns a new k64 built with argument 2 on every call.
 */
package unnamed;

public final class ListSupplier implements pg3 {
	@Override
	public final Object a() {
		return new k64(2);
	}
}
