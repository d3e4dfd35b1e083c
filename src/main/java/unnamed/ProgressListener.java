package unnamed;

/** Told (total, done) as recordings are imported. */
public interface ProgressListener {
    void invoke(Integer total, Integer done);
}
