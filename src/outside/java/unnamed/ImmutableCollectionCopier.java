/*
 * Maps a Collection to an ImmutableCollection. An input that already is one is returned as it is.
 * Any other collection is copied element by element through an ImmutableBuilder into a new
 * ImmutableList, or into the shared empty list when it has no elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public final class ImmutableCollectionCopier implements ValueMapper {
   @Override
   public final Object apply(Object input) {
      // The input must be a Collection; any other type fails the cast with ClassCastException.
      Iterable iterable = (Collection)input;
      int flags = ImmutableCollection.FLAGS;
      if (iterable instanceof ImmutableCollection) {
         return (ImmutableCollection)iterable;
      }

      boolean isImmutable = iterable instanceof ImmutableCollection;
      int size;
      if (isImmutable) {
         ImmutableList list = (ImmutableList)(ImmutableCollection)iterable;
         ImmutableEntrySet entrySet = list.entrySet;
         if (entrySet == null) {
            entrySet = new ImmutableEntrySet(list);
            list.entrySet = entrySet;
         }
         size = entrySet.size();
      } else {
         // A non-immutable input starts the builder's array with capacity 11, whatever its actual
         // size.
         size = 11;
      }

      ImmutableBuilder builder = new ImmutableBuilder();
      int index = 0;
      builder.forceCopy = false;
      ObjectArray values = new ObjectArray();
      values.Initialize(size);
      builder.values = values;
      if (isImmutable) {
         ImmutableCollection collection = (ImmutableCollection)iterable;
         ObjectArray source;
         if (collection instanceof ImmutableList) {
            source = ((ImmutableList)collection).array;
         } else {
            source = null;
         }

         if (source != null) {
            values.set_size(Math.max(values.size, source.size));
            if (source.size == 0) {
               index = -1;
            }

            while (index >= 0) {
               IndexChecks.checkIndex(index, source.size);
               Object value = source.values[index];
               IndexChecks.checkIndex(index, source.size);
               builder.putEntry(source.keys[index], value);
               index++;
               if (index < source.size) {
                  continue;
               }
               index = -1;
            }
         } else {
            Set entries = collection.entrySet();
            ObjectArray builderValues = builder.values;
            builderValues.set_size(Math.max(builderValues.size, entries.size()));
            for (MapEntry entry : (Iterable<MapEntry>)collection.entrySet()) {
               Object value = entry.value;
               builder.putEntry(entry.getKey(), value);
            }
         }
      } else {
         // Elements are added in the input's iteration order.
         for (Object element : iterable) {
            builder.add(element);
         }
      }

      Objects.requireNonNull(builder.values);
      // An empty input yields the shared EMPTY instance rather than a new list.
      if (builder.values.size == 0) {
         return ImmutableList.EMPTY;
      }

      // forceCopy is set only after the last element is added, just before the values are handed
      // to the new list.
      builder.forceCopy = true;
      return new ImmutableList(builder.values);
   }
}
