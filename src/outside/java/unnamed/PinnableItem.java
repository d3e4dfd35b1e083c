/*
 * Reference-counted pin on an item. The first pin registers the item in the owner's pinned
 * collection and pins its current parent. The release that brings the count back to zero
 * unregisters it and releases that same parent. Pins nest, so two pins need two releases.
 */
package unnamed;

public final class PinnableItem {

   public final Object key;
   public int pinCount;
   public final AdBannerRef parentState;
   public int index;
   public PinnableItem pinnedParent;
   public boolean disposed;
   public final PinOwner owner;

    public PinnableItem(Object key, PinOwner owner) {
        this.key = key;
        this.owner = owner;
        this.index = -1;
        this.parentState = BooleanBoxing.box(null);
    }


    public final PinnableItem pin() {
      // Pinning a disposed item only warns; the pin still goes ahead.
      if (this.disposed) {
         Checks.warn("Pin should not be called on an already disposed item ");
      }

      if (this.pinCount == 0) {
          this.owner.pinned.add(this);
         AdBannerRef state = this.parentState;
          // The parent is read only when the count goes from 0 to 1 and kept in pinnedParent, so
          // release undoes that exact pin even if parentState has changed since.
          PinnableItem parent = ((PinnableItem)state.getValue());
          if (parent != null) {
              parent.pin();
          } else {
             parent = null;
          }

          this.pinnedParent = parent;
      }

      ++this.pinCount;
      return this;
   }

   public final void release() {
      PinnableItem parent;
      // A disposed item ignores release entirely, leaving its count and parent pin as they were.
      if (!this.disposed) {
         if (this.pinCount <= 0) {
            Checks.warn("Release should only be called once");
         }
         // Two pins give a count of 2: the first release leaves 1, and the second reaches 0 and
         // releases the parent once.
         int count = this.pinCount - 1;
         this.pinCount = count;
         if (count == 0) {
             this.owner.pinned.remove(this);
            parent = this.pinnedParent;
            if (parent != null) {
               parent.release();
            }

            this.pinnedParent = null;
         }
      }

   }
}
