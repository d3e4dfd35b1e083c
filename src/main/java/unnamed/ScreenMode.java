package unnamed;

import java.util.List;

/**
 * The main screen's tabs; id is the number saved for a tab and given by the extra
 * extra_selected_tab.
 */
public enum ScreenMode {
    Recorder(0),
    Recordings(1),
    Settings(2);

    public static final List<ScreenMode> ENTRIES = List.of(values());

    public final int id;

    ScreenMode(int id) {
        this.id = id;
    }
}
