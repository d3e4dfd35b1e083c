/*
 * Ignores its argument, including null, and always returns Boolean.TRUE.
 */
package unnamed;

public final class TrueSupplier implements rg3 {
	@Override
	public final Object b(Object obj) {
		return Boolean.TRUE;
	}
}
