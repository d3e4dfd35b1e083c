/*
 * Declares one method that takes a two-argument operation and a start value and returns a List.
 */
package unnamed;

import java.util.List;

public interface ListFolder extends ax4 {
	List foldToList(fh3 operation, Object initial);
}
