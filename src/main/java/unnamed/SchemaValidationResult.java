/*
 * Room's ValidationResult with the message first; the constructor swaps the two arguments for the
 * superclass.
 */
package unnamed;

import androidx.room.RoomOpenHelper;

public final class SchemaValidationResult extends RoomOpenHelper.ValidationResult {
    public SchemaValidationResult(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
