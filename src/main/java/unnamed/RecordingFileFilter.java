package unnamed;

/** Lets the recovery of unfinished recordings run over every file of the folder. */
public final class RecordingFileFilter implements Condition {
    @Override
    public Object get() {
        return Boolean.TRUE;
    }
}
