package unnamed;

/**
 * The pages of the main screen's pager, under the Recorder and Recordings tabs; id is the number
 * saved for a page, pageIndex its place in the pager.
 */
public enum EntryPoint {
    Recorder(0),
    Library(1);

    public final int id;
    public final int pageIndex = ordinal();

    EntryPoint(int id) {
        this.id = id;
    }

    /** The tab that shows this page. */
    public final ScreenMode getMode() {
        return this == Recorder ? ScreenMode.Recorder : ScreenMode.Recordings;
    }
}
