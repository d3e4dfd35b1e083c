/*
 * Maps several call names onto Compose's stringResource and pluralStringResource. Each overload
 * unwraps the real composer from the ComposeScope and passes 0 as the changed flags. The
 * one-argument aliases all delegate to stringResource, so a change there reaches every alias.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource, under the names the decompiled code uses. */
public final class StringResources {
    public static String stringResource(int id, ComposeScope composer) {
        return StringResources_androidKt.stringResource(id, composer.real, 0);
    }

    public static String formattedStringResource(int id, Object[] args, ComposeScope composer) {
        return StringResources_androidKt.stringResource(id, args, composer.real, 0);
    }

    /**
     * count only selects the plural form. It is not put into the text unless it is also one of
     * args.
     */
    public static String pluralStringResource(int id, int count, Object[] args, ComposeScope composer) {
        return StringResources_androidKt.pluralStringResource(id, count, args, composer.real, 0);
    }

    public static String get(int id, ComposeScope composer) {
        return stringResource(id, composer);
    }

    /**
     * The id is unboxed when passed on, so a null id throws NullPointerException.
     */
    public static String get(Integer id, ComposeScope composer) {
        return stringResource(id, composer);
    }

    public static String getString(int id, ComposeScope composer) {
        return stringResource(id, composer);
    }

    public static String b(int id, ComposeScope composer) {
        return stringResource(id, composer);
    }

    public static String string(int id, ComposeScope composer) {
        return stringResource(id, composer);
    }

    /** stringResource with format arguments. */
    public static String formattedString(int id, Object[] args, ComposeScope composer) {
        return StringResources_androidKt.stringResource(id, args, composer.real, 0);
    }

    public static String load(int id, ComposeScope composer) {
        return stringResource(id, composer);
    }
}
