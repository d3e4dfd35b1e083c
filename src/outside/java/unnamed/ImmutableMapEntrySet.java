/*
 * Entry-set view over an immutable map: membership is checked against the backing map, iteration
 * and copying go through cachedAsList, and size returns the stored count.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
	public final transient ImmutableMapBase map;
	public final transient Object[] entries;
	public final transient int size;

	public ImmutableMapEntrySet(ImmutableMapBase map, Object[] entries, int size) {
		this.map = map;
		this.entries = entries;
		this.size = size;
	}

	@Override
	public int copyIntoArray(Object[] array) {
		return this.cachedAsList().copyIntoArray(array);
	}

	@Override
	public boolean contains(Object object) {
		if (!(object instanceof Map.Entry<?, ?> e)) {
			return false;
		} else {
			Object key = e.getKey();
			Object value = e.getValue();
			// An entry with a null value is never reported as contained, and the map is not
			// consulted for it.
			if (value != null) {
				return value.equals(this.map.get(key));
			} else {
				return false;
			}
		}
	}

	@Override
	public Iterator iterator() {
		return this.cachedAsList().listIterator(0);
	}

	@Override
	public ImmutableListBase asList() {
		return new EntrySetAsList(this);
	}

	@Override
	public int size() {
		return this.size;
	}
}
