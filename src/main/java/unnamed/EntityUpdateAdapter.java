package unnamed;

/** Binds an entity into an UPDATE statement and runs it for each entity. */
public abstract class EntityUpdateAdapter {
    public abstract void bind(DbStatement statement, Object entity);

    public abstract String createQuery();

    public final void handleMultiple(DbConnection connection, Object[] entities) {
        for (Object entity : entities) {
            DbStatement statement = connection.prepare(createQuery());
            try {
                bind(statement, entity);
                statement.step();
            } finally {
                statement.close();
            }
        }
    }
}
