/*
 * Gives the navigation bar window insets from LibraryScreenParts for the current composer.
 */
package unnamed;

/** The window insets (WindowInsets.navigationBars). */
public final class InsetsAccess {
    public static SystemInsets current(ComposeScope composer) {
        return LibraryScreenParts.insets(composer.real, 0);
    }
}
