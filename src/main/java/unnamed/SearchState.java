/*
 * An immutable search toolbar mode holding the query text and whether the field is focused;
 * equality and hashing use both fields.
 */
package unnamed;

public final class SearchState implements ToolbarMode {
	public final String query;
	public final boolean focused;

	public SearchState(String str, boolean z) {
		// Dereferencing the query makes a null query throw NullPointerException at construction,
		// which lets hashCode call query.hashCode() without a null check.
		str.getClass();
		this.query = str;
		this.focused = z;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SearchState)) {
			return false;
		}
		SearchState state = (SearchState) obj;
		if (!Objects2.areEqual(this.query, state.query)) {
			return false;
		}
		return this.focused == state.focused;
	}

	@Override
	public final int hashCode() {
		int result = this.query.hashCode();
		return Boolean.hashCode(this.focused) + (result * 31);
	}

	@Override
	public final String toString() {
		return "Search(query=" + this.query + ", focused=" + this.focused + ")";
	}
}
