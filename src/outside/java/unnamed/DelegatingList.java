/*
 * A sequential list over a backing list. Size, emptiness and range removal go straight to the
 * backing list, and iteration wraps its list iterator in a DelegatingListIterator that also
 * receives this list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class DelegatingList extends AbstractSequentialList<Object> implements Serializable {
    public final List list;
    public final ValueMapper wrapper;

    public DelegatingList(ValueMapper valueMapper, List list) {
        list.getClass();
        this.list = list;
        this.wrapper = valueMapper;
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new DelegatingListIterator(this, this.list.listIterator(i));
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Removes the half-open range from i up to, but not including, i2 in the backing list.
        this.list.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
