/*
 * Provides entry-set behaviour on top of the map returned by backingMap. Size, emptiness and
 * clearing go straight to that map, while membership and removal compare entries with the map's
 * own mappings. Bulk removal and retention first try the DelegatingSet versions. If those throw
 * UnsupportedOperationException, they fall back to working on entries one by one or through the
 * map's key set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MapEntrySet extends DelegatingSet {

    public abstract Map backingMap();

    @Override
    public final void clear() {
        backingMap().clear();
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            Object key = entry.getKey();
            Map map = backingMap();
            map.getClass();
            Object value = null;
            try {
                value = map.get(key);
            } catch (ClassCastException | NullPointerException e) {
            }
            // An entry matches only when its value equals the mapped value and, for a null value,
            // the key is actually present. So the entry (k, null) is not contained when k is
            // absent, even though get returns null. A lookup that throws ClassCastException or
            // NullPointerException counts as a null value.
            if (ValueEquality.equal(value, entry.getValue()) && (value != null || backingMap().containsKey(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return backingMap().isEmpty();
    }

    @Override
    public boolean remove(Object o) {
        if (contains(o) && o instanceof Map.Entry) {
            // Removal goes through the key set, so it deletes the mapping for the entry's key only
            // after contains has confirmed that the value matches.
            return backingMap().keySet().remove(((Map.Entry)o).getKey());
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        try {
            elements.getClass();
            return super.removeAll(elements);
        } catch (UnsupportedOperationException unused) {
            Iterator iterator = elements.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                changed |= remove(iterator.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        try {
            elements.getClass();
            return super.retainAll(elements);
        } catch (UnsupportedOperationException unused) {
            // In the fallback, the keys of the given entries that this set contains are collected,
            // and the key set then keeps only those keys. Mappings whose entry is not in elements
            // are therefore removed.
            int size = elements.size();
            HashSet hashSet = new HashSet(CapacityMath.forExpected(size));
            for (Object next : elements) {
                if (contains(next) && next instanceof Map.Entry) {
                    hashSet.add(((Map.Entry)next).getKey());
                }
            }
            return backingMap().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return backingMap().size();
    }
}
