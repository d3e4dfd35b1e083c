/*
 * Returns its first argument cast to um1 and ignores the second.
 */
package unnamed;

public final class FirstArgSelector implements fh3 {
	@Override
	public final Object g(Object obj, Object obj2) {
		um1 first = (um1) obj;
		return first;
	}
}
