package unnamed;

/**
 * The items a text toolbar can show.
 */
public enum TextToolbarItems {
    CUT,
    COPY,
    PASTE,
    SELECT_ALL,
    AUTOFILL
}
