/*
 * Builds an emoji lookup from a typeface and a flat metadata list. The constructor sizes a char
 * buffer from the list length, then decodes each entry's id into it. Each entry is inserted into a
 * node tree, which gets an initial capacity of 1024. Every entry must report at least one
 * codepoint, or the precondition check fails.
 */
package unnamed;

import android.graphics.Typeface;

public final class EmojiMetadataRepo {
    public final Typeface typeface;
    public final MetadataList metadata;
    public final MetadataNode nodeTree;
    public final char[] emojiChars;

    public EmojiMetadataRepo(Typeface typeface, MetadataList metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
        this.nodeTree = new MetadataNode(1024);
        // Vector length lookup: a field offset of 0 means absent, so the length is 0. Otherwise
        // the value at the field is a relative pointer to the vector, and the vector's first int
        // is its length.
        int listOffset = metadata.fieldOffset(6);
        int listLength;
        if (listOffset != 0) {
            int fieldPosition = listOffset + metadata.position;
            int vectorPosition = metadata.buffer.getInt(fieldPosition) + fieldPosition;
            listLength = metadata.buffer.getInt(vectorPosition);
        } else {
            listLength = 0;
        }
        // Two chars per entry, since Character.toChars writes one char for a BMP codepoint and two
        // for a surrogate pair. Example: 3 entries give 6 chars, and entry 1 writes at index 2. A
        // BMP id leaves the second char of its pair unchanged.
        emojiChars = new char[listLength * 2];
        int countOffset = metadata.fieldOffset(6);
        int count;
        if (countOffset != 0) {
            int fieldPosition = countOffset + metadata.position;
            int vectorPosition = metadata.buffer.getInt(fieldPosition) + fieldPosition;
            count = metadata.buffer.getInt(vectorPosition);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            EmojiMetadata emoji = new EmojiMetadata(this, index);
            MetadataItem idItem = emoji.getMetadataItem();
            int idOffset = idItem.fieldOffset(4);
            // An absent id field is written as codepoint 0.
            Character.toChars(idOffset != 0 ? idItem.buffer.getInt(idOffset + idItem.position) : 0, emojiChars, index * 2);
            MetadataItem lengthItem = emoji.getMetadataItem();
            int codepointsOffset = lengthItem.fieldOffset(16);
            int codepointCount;
            if (codepointsOffset != 0) {
                int fieldPosition = codepointsOffset + lengthItem.position;
                int vectorPosition = lengthItem.buffer.getInt(fieldPosition) + fieldPosition;
                codepointCount = lengthItem.buffer.getInt(vectorPosition);
            } else {
                codepointCount = 0;
            }
            // Rejects entries whose codepoint vector is absent or empty.
            Preconditions.check("invalid metadata codepoint length", codepointCount > 0);
            MetadataNode root = this.nodeTree;
            MetadataItem endItem = emoji.getMetadataItem();
            int endOffset = endItem.fieldOffset(16);
            int endCount;
            if (endOffset != 0) {
                int fieldPosition = endOffset + endItem.position;
                int vectorPosition = endItem.buffer.getInt(fieldPosition) + fieldPosition;
                endCount = endItem.buffer.getInt(vectorPosition);
            } else {
                endCount = 0;
            }
            // Inserts the entry covering codepoint positions 0 through count - 1; the check above
            // guarantees count - 1 is at least 0.
            root.put(emoji, 0, endCount - 1);
        }
    }
}
