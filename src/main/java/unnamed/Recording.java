/*
 * Holds one recording's metadata in final fields. Equality compares all nine fields, and the hash
 * folds the same nine fields together. The copy helper builds a new instance that keeps chosen
 * fields from an existing recording. The ten-argument constructor delegates to the nine-argument
 * one with format forced to 0.
 */
package unnamed;

public final class Recording {
	public final String title;
	public final long created;
	public final long length;
	public final String fileName;
	public final long fileSize;
	public final int fileLocationId;
	public final String fileUri;
	public final int id;
	public final int format;

	/**
	 * Example: a _default with bit 128 set, such as 128, stores id 0, while _default 0 keeps the
	 * given id; marker is not read.
	 */
	public Recording(String title, long created, long length, String fileName, long fileSize, int fileLocationId, String fileUri, int id, int _default, int marker) {
		this(title, created, length, fileName, fileSize, fileLocationId, fileUri, (_default & 128) != 0 ? 0 : id, 0);
	}

	public Recording(String title, long created, long length, String fileName, long fileSize, int fileLocationId, String fileUri, int id, int format) {
		this.title = title;
		this.created = created;
		this.length = length;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.fileLocationId = fileLocationId;
		this.fileUri = fileUri;
		this.id = id;
		this.format = format;
	}

	/**
	 * Each set bit in i replaces the matching argument with the source's value: 1 is title, 8 is
	 * fileName, 16 is fileSize, 32 is fileLocationId and 64 is fileUri. created, length, id and
	 * format always come from the source. Example: i = 9 keeps title and fileName and uses the
	 * passed fileSize, fileLocationId and fileUri.
	 */
	public static Recording copy(Recording recording, String title, String fileName, long fileSize, int fileLocationId, String fileUri, int i) {
		if ((i&1) != 0) {
			title = recording.title;
		}
		long created = recording.created;
		long length = recording.length;
		if ((i&8)!=0) {
			fileName = recording.fileName;
		}
		if ((i&16)!=0) {
			fileSize = recording.fileSize;
		}
		if ((i&32)!=0) {
			fileLocationId = recording.fileLocationId;
		}
		if ((i&64)!=0) {
			fileUri = recording.fileUri;
		}
		int id = recording.id;
		int format = recording.format;
		return new Recording(title, created, length, fileName, fileSize, fileLocationId, fileUri, id, format);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Recording)) {
			return false;
		}
		Recording recording = (Recording) obj;
		// title and fileName are dereferenced directly, so they must be non-null here; only
		// fileUri is compared null-aware.
		if (!title.equals(recording.title)) {
			return false;
		}
		if (created != recording.created) {
			return false;
		}
		if (length != recording.length) {
			return false;
		}
		if (!fileName.equals(recording.fileName)) {
			return false;
		}
		if (fileSize != recording.fileSize) {
			return false;
		}
		if (fileLocationId != recording.fileLocationId) {
			return false;
		}
		if (fileUri != null ? !fileUri.equals(recording.fileUri)  : recording.fileUri != null) {
			return false;
		}
		if (id != recording.id) {
			return false;
		}
		return format == recording.format;
	}

	@Override
	public final int hashCode() {
		// The chain starts from title's hash times 31 and folds in created, length, fileName and
		// fileSize, each with multiplier 31.
		int hashCode2 = LongHashes.combine(StringHashes.combine(LongHashes.combine(LongHashes.combine(title.hashCode() * 31, 31, created), 31, length), 31, fileName), 31, fileSize);
		int hashCode3 = IntHashes.combine(fileLocationId, hashCode2, 31);
		// A null fileUri contributes 0, matching the null-aware comparison in equals.
		int fileUri2 = (hashCode3 + (fileUri == null ? 0 : fileUri.hashCode())) * 31;
		int hashCode4 = IntHashes.combine(id, fileUri2, 31);
		return Integer.hashCode(format) + hashCode4;
	}

	@Override
	public final String toString() {
		return "Recording(title=" + title + ", created=" + created + ", length=" + length + ", fileName=" + fileName + ", fileSize=" + fileSize + ", fileLocationId=" + fileLocationId + ", fileUri=" + fileUri + "" + id + ", format=" + format + ")";
	}
}
