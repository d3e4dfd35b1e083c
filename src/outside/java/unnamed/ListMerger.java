/*
 * Passes both lists to w31.y, using jr2.e in place of a null first list.
 */
package unnamed;

import java.util.List;

public final class ListMerger implements fh3 {
	@Override
	public final Object g(Object obj, Object obj2) {
		List list = (List) obj;
		List list2 = (List) obj2;
		return w31.y(list == null ? jr2.e : list, list2);
	}
}
