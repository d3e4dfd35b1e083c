package unnamed;

/** A divider (material3 HorizontalDivider with its defaults: modifier, thickness and colour). */
public final class ViewModelStoreHelper {
    public static void progressBar(Clip modifier, float thickness, long color, ComposeScope composer, int changed, int defaults) {
        LibraryCompose.divider(composer.real, 0);
    }
}
