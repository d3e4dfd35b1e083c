/*
 * Decides whether two ArrayLists count as equivalent; implementers define the rule.
 */
package unnamed;

import java.util.ArrayList;

public interface ListEquivalence {
	boolean doEquivalent(ArrayList first, ArrayList second);
}
