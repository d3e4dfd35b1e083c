package unnamed;

public final class LongToUnitMapper implements rg3 {
	/**
	 * Throws on a null or non-Long argument; otherwise discards the value and returns kotlin.Unit.INSTANCE.
	 */
	@Override
	public final Object b(Object obj) {
		((Long) obj).getClass();
		return kotlin.Unit.INSTANCE;
	}
}
