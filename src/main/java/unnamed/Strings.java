/*
 * Reads string resources by id. The plain ones go through StringResources and the formatted one
 * goes directly to Compose, each with composer.real and changed flags of 0.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource, with format arguments (see StringResources). */
public final class Strings {
    public static String get(int id, ComposeScope composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String get(Integer id, ComposeScope composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String getFormatted(int id, Object[] args, ComposeScope composer) {
        return StringResources_androidKt.stringResource(id, args, composer.real, 0);
    }
}
