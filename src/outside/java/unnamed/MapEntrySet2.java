/*
 * Mutable entry-set view over a LocalMapBuilder. Size, clear, membership, iteration and removal go
 * straight to the builder, and add always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet2 extends MutableSetBase {
   public final LocalMapBuilder map;

   public MapEntrySet2(LocalMapBuilder map) {
      super(0);
      this.map = map;
   }

   @Override
   public final boolean add(Object object) {
      Map.Entry entry = (Map.Entry) object;
      throw new UnsupportedOperationException();
   }

   @Override
   public final int getSize() {
      return this.map.count;
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object object) {
      // An entry matches only if the map holds an equal value under its key. A null value matches
      // only when the key is present, so a missing key does not count as a null entry.
      if (object instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) object;
         Object value = this.map.get(entry.getKey());
         if (value != null) {
            return value.equals(entry.getValue());
         } else {
            return entry.getValue() == null && this.map.containsKey(entry.getKey());
         }
      } else {
         return false;
      }
   }

   @Override
   public final Iterator iterator() {
      return new EntryIterator(this.map);
   }

   @Override
   public final boolean remove(Object object) {
      // Objects that are not entries return false without touching the map; entries pass both key
      // and value to the builder's remove.
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry) object;
         Object key = entry.getKey();
         Object value = entry.getValue();
         return this.map.remove(key, value);
      }
   }
}
