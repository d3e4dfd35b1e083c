package unnamed;

import java.util.List;

/** The names the settings' storage choice offers, and the one now chosen. */
public final class ChoiceList {
    public final List options;
    public final String selected;

    public ChoiceList(List options, String selected) {
        this.options = options;
        this.selected = selected;
    }
}
