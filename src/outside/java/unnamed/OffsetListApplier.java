/*
 * Reads a starting offset and a list from the operation arguments, then inserts and attaches each
 * item into the node applier at consecutive indices.
 */
package unnamed;

import java.util.List;

public final class OffsetListApplier extends Operation {
   public static final OffsetListApplier INSTANCE = new OffsetListApplier(0, 2, 1);

   @Override
   public final void apply(OperationArgs report, NodeApplier replacements, SlotEditor allocator, RememberTracker id, OperationContext hooks) {
      // Argument 0 holds the offset and argument 1 the list; with offset 3 and items [a, b], a
      // goes to index 3 and b to index 4.
      int offset = ((IntHolder)report.get(0)).value;
      List items = (List)report.get(1);
      int i = 0;

      // each item is placed at the stored offset plus its position in the list
      for(int size = items.size(); i < size; ++i) {
         Object item = items.get(i);
         int index = offset + i;
         replacements.insert(index, item);
         replacements.attach(index, item);
      }

   }

   public OffsetListApplier(int intCount, int objectCount, int flags) {
      super(intCount, objectCount, flags);
   }
}
