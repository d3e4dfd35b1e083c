/*
 * Orders view holder entries for processing. Entries with a view come before those without. Pinned
 * entries come before unpinned ones. Higher priority comes first, then lower order.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

public final class ViewHolderComparator implements Comparator {
  @Override
  public final int compare(Object obj, Object obj2) {
    ViewHolderInfo viewHolderInfo = (ViewHolderInfo) obj;
    ViewHolderInfo viewHolderInfo2 = (ViewHolderInfo) obj2;
    RecyclerView view = viewHolderInfo.view;
    // When exactly one entry lacks a view, that entry sorts after the other.
    if ((view == null ? 1 : 0) != (viewHolderInfo2.view == null ? 1 : 0)) {
      if (view == null) {
        return 1;
      }
    } else {
      boolean pinned = viewHolderInfo.pinned;
      if (pinned == viewHolderInfo2.pinned) {
        // Reversed subtraction puts higher priority first: priorities 5 and 2 give 2 - 5 = -3, so
        // the first entry sorts earlier.
        int priorityDiff = viewHolderInfo2.priority - viewHolderInfo.priority;
        if (priorityDiff != 0) {
          return priorityDiff;
        }
        int orderDiff = viewHolderInfo.order - viewHolderInfo2.order;
        if (orderDiff != 0) {
          return orderDiff;
        }
        return 0;
      }
      if (!pinned) {
        // With pinned differing, an unpinned first entry returns 1 and a pinned one falls through
        // to -1.
        return 1;
      }
    }
    return -1;
  }
}
