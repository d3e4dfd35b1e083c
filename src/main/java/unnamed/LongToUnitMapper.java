package unnamed;

public final class LongToUnitMapper implements rg3 {
	/**
	 * Throws on a null or non-Long argument; otherwise discards the value and returns x9a.a.
	 */
	@Override
	public final Object b(Object obj) {
		((Long) obj).getClass();
		return x9a.a;
	}
}
