/*
 * Writes a Recording's fields into the ten placeholders of the UPDATE statement from createQuery,
 * which rewrites the row with the same id. The positions used in bind must follow the column order
 * in that SQL.
 */
package unnamed;

public final class RecordingUpdateAdapter extends EntityUpdateAdapter {
    @Override
    public final void bind(DbStatement statement, Object recording) {
        Recording recording2 = (Recording) recording;
        statement.getClass();
        int id = recording2.id;
        statement.bindText(1, recording2.title);
        statement.bindLong(2, recording2.created);
        statement.bindLong(3, recording2.length);
        statement.bindText(4, recording2.fileName);
        statement.bindLong(5, recording2.fileSize);
        statement.bindLong(6, recording2.fileLocationId);
        String str = recording2.fileUri;
        // file_uri is the only field checked for null here, and a null uri is bound as SQL NULL.
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, str);
        }
        // The id fills both slot 8 (SET id) and slot 10 (WHERE id), so the row keeps its id.
        long j = id;
        statement.bindLong(8, j);
        statement.bindLong(9, recording2.format);
        statement.bindLong(10, j);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Recording` SET `title` = ?,`created` = ?,`length` = ?,`file_name` = ?,`file_size` = ?,`file_location_id` = ?,`file_uri` = ?,`id` = ?,`format` = ? WHERE `id` = ?";
    }
}
