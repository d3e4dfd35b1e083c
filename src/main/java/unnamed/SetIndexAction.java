package unnamed;

/** Deletes the Location row with this id (undoing a location the setup created). */
public final class SetIndexAction implements Transform {
    public final RecordingDao dao;
    public final int id;

    public SetIndexAction(RecordingDao dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        DbStatement statement = ((DbConnection) value).prepare("DELETE FROM `Location` WHERE `id` = ?");
        try {
            statement.bindLong(1, id);
            statement.step();
            return kotlin.Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
