package unnamed;

/** The library's search field (see LibraryScreenParts.searchField); the keyboard options are its own. */
public final class SearchFieldImpl {
    public static final SearchFieldImpl INSTANCE = new SearchFieldImpl();

    public void render(String text, Transform onValueChange, Transform onSearch, Transform onTextLayout, Clip modifier, boolean enabled,
            Object actions, Object options, Object decoration, FieldColors colors, ComposeScope composer, int changed) {
        LibraryScreenParts.searchField(text, onValueChange, onSearch, modifier, enabled, decoration, colors, composer.real, 0);
    }
}
