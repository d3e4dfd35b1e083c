package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * A hidden view in the window's decor that styles the bars again when the configuration (the
 * night mode) changes.
 */
public final class SystemBarStyleView extends View {
    public final SystemBarStyler styler;

    public SystemBarStyleView(SystemBarStyler styler, Context context) {
        super(context);
        this.styler = styler;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        styler.run();
    }
}
