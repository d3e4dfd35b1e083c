package unnamed;

public final class BooleanFalseSupplier implements pg3 {
	@Override
	public final Object a() {
		// Every call makes a new state holding Boolean.FALSE; no state is kept.
		return States.mutable(Boolean.FALSE);
	}
}
