package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The Room DAO of recordings and their locations; RecordingDao_Impl implements it. */
public abstract class RecordingDao {
    public final DatabaseBase database;

    protected RecordingDao(DatabaseBase database) {
        this.database = database;
    }

    public abstract Recording getById(int id);

    public abstract List<Recording> getByLocation(int locationId);

    public abstract List<LocationRecord2> getLocations();

    public abstract LocationRecord2 getLocation(int id);

    public abstract List<Recording> getAll();

    /** Every recording, again after each change of the table. */
    public abstract Flow<List<Recording>> observeAll();

    public abstract void insert(Recording recording);

    public abstract void delete(Recording recording);
}
