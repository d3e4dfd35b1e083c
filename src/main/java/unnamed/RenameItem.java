/*
 * Event carrying a Recording and its new title; equality and hashing cover both fields.
 */
package unnamed;

public final class RenameItem implements RefreshEvent {
	public final Recording recording;
	public final String newTitle;

	public RenameItem(Recording recording, String newTitle) {
		// A null recording throws NullPointerException here; newTitle is stored unchecked.
		recording.getClass();
		this.recording = recording;
		this.newTitle = newTitle;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		return (other instanceof RenameItem) && Objects2.equal(this.recording, ((RenameItem) other).recording) && this.newTitle.equals(((RenameItem) other).newTitle);
	}

	@Override
	public final int hashCode() {
		// Standard 31-multiplier combination: the recording's hash times 31, plus the title's
		// hash.
		int hash = this.recording.hashCode() * 31;
		return this.newTitle.hashCode() + hash;
	}

	@Override
	public final String toString() {
		return "RenameItem(recording=" + this.recording + ", newTitle=" + this.newTitle + ")";
	}
}
