/*
 * Returns a screen layout value for a context by passing its current resource configuration to
 * ConfigReader, through one shared instance.
 */
package unnamed;

import android.content.Context;

public final class ScreenConfig {

    public static final ScreenConfig INSTANCE = new ScreenConfig();

    public final int screenLayoutOf(Context context) {

        return ConfigReader.read(context.getResources().getConfiguration());
    }
}
