package unnamed;

public final class StatementColumns {
    /** The index of a result column by name; throws IllegalArgumentException when it is absent. */
    public static int indexOf(DbStatement statement, String name) {
        return statement.cursor().getColumnIndexOrThrow(name);
    }
}
