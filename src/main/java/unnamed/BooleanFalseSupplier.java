package unnamed;

public final class BooleanFalseSupplier implements pg3 {
	@Override
	public final Object a() {
		// Every call passes Boolean.FALSE through f19.a; no state is kept.
		return f19.a(Boolean.FALSE);
	}
}
