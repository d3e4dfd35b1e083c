package unnamed;

import java.util.List;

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
}
