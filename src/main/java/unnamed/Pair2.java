/*
 * An immutable two-element pair with null-tolerant equality and hashing, printed as "(first,
 * second)".
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Pair2 implements Serializable {

	/**
	 * Serializing a pair succeeds only if both stored objects are themselves serializable.
	 */
	public final Object first;
	public final Object second;

	public Pair2(Object obj, Object obj2) {
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Pair2)) {
			return false;
		}
		Pair2 pair2 = (Pair2) obj;
		if (!Objects.equals(this.first, pair2.first)) {
			return false;
		}
		if (!Objects.equals(this.second, pair2.second)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Object obj = this.first;
		// A null element counts as hash 0, and the result is 31 times the first hash plus the
		// second; hashes 2 and 5 give 67.
		int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
		Object obj2 = this.second;
		return hashCode + (obj2 != null ? obj2.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "(" + this.first + ", " + this.second + ')';
	}
}
