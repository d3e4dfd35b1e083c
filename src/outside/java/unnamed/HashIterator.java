/*
 * Base cursor over an IndexedHashMap's slots. It skips slots whose presence entry is negative and
 * detects outside changes by comparing the map's modCount with the count it last saw. Removal goes
 * through the map and then re-syncs that count.
 */
package unnamed;

public abstract class HashIterator {
    public int expectedModCount;
    public final IndexedHashMap map;
    public int lastReturned;
    public int index;

    public HashIterator(IndexedHashMap map) {
        this.map = map;
        this.lastReturned = -1;
        this.expectedModCount = map.modCount;
        // Moves index to the first live slot, so hasNext is correct before the first element is
        // read.
        advanceToNextValid();
    }

    public final void checkForConcurrentModification() {
        if (this.map.modCount == this.expectedModCount) {
            return;
        }
        Errors.concurrentModification();
    }

    public final void advanceToNextValid() {
        while (this.index < this.map.length) {
            // A negative presence entry marks an empty slot; the loop stops at the first
            // non-negative one or at map.length.
            if (this.map.presenceArray[this.index] >= 0) {
                return;
            }
            this.index++;
        }
    }

    public final boolean hasNext() {
        return this.index < this.map.length;
    }

    public final void remove() {
        checkForConcurrentModification();
        // remove needs lastReturned set to a slot index; afterwards it resets to -1, so a second
        // remove without another element fails.
        if (this.lastReturned != -1) {
            this.map.checkIsMutable();
            this.map.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            // Taking the new modCount keeps this iterator's own removal from tripping the
            // concurrent-modification check.
            this.expectedModCount = this.map.modCount;
            return;
        }
        StateChecks.fail("Call next() before removing element from the iterator.");
    }
}
