/*
 * Transform that loads one Recording row by id from a DbConnection passed as the argument. It
 * prepares a single parameterised SELECT, resolves each column's index by name, and steps once. It
 * maps the row into a Recording, or returns null when no row matches.
 */
package unnamed;

public final class RecordingByIdQuery implements Transform {
  public final int recordingId;

  public RecordingByIdQuery(int i) {
    this.recordingId = i;
  }

  @Override
  public final Object invoke(Object obj) {
    try {
      int recordingId = this.recordingId;
      DbConnection connection = (DbConnection) obj;
      connection.getClass();
      // The id is bound as a parameter rather than concatenated into the SQL text.
      DbStatement statement = connection.prepare("SELECT * FROM Recording WHERE id=?");
      long id = recordingId;
      Object result;
      try {
        statement.bindLong(1, id);
        // Column indexes are looked up by name before stepping, so the code does not depend on the
        // table's column order.
        int titleIndex = StatementColumns.indexOf(statement, "title");
        int createdIndex = StatementColumns.indexOf(statement, "created");
        int lengthIndex = StatementColumns.indexOf(statement, "length");
        int fileNameIndex = StatementColumns.indexOf(statement, "file_name");
        int fileSizeIndex = StatementColumns.indexOf(statement, "file_size");
        int fileLocationIdIndex = StatementColumns.indexOf(statement, "file_location_id");
        int fileUriIndex = StatementColumns.indexOf(statement, "file_uri");
        int idIndex = StatementColumns.indexOf(statement, "id");
        int formatIndex = StatementColumns.indexOf(statement, "format");
        boolean hasRow = statement.step();
        String fileUri = null;
        result = null;
        // Only the first matching row is read; with no match, result stays null.
        if (hasRow) {
          String title = statement.getText(titleIndex);
          long created = statement.getLong(createdIndex);
          long length = statement.getLong(lengthIndex);
          String fileName = statement.getText(fileNameIndex);
          long fileSize = statement.getLong(fileSizeIndex);
          // The location, id and format are stored as 64-bit values and narrowed to int here.
          int fileLocationId = (int) statement.getLong(fileLocationIdIndex);
          // file_uri is the only nullable column handled; a NULL there leaves fileUri null in the
          // Recording.
          if (!statement.isNull(fileUriIndex)) {
            fileUri = statement.getText(fileUriIndex);
            result = fileUri;
          }
          int rowId = (int) statement.getLong(idIndex);
          int format = (int) statement.getLong(formatIndex);
          result = new Recording(title, created, length, fileName, fileSize, fileLocationId, fileUri, rowId, format);
        }
      } finally {
        // The statement is closed on both normal and failing paths, before the result is returned.
        statement.close();
      }
      return result;
    } catch (Throwable thrown) {
      // Any failure, checked or not, propagates unchanged to the caller without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
