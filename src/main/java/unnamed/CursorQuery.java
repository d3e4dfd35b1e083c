package unnamed;

/** Runs a folder's children query and gives its Cursor (or null). */
public interface CursorQuery {
    Object query();
}
