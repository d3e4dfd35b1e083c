/*
 * When run as a disposable effect, sets a WindowInsetsListener and an insets animation callback on
 * the window's content view through ViewCompat, then returns a ViewHandle wrapping that view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class EdgeToEdgeInstaller implements Transform {
    public final Window window;

    public EdgeToEdgeInstaller(Window window) {
        this.window = window;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisposableEffectScope) obj).getClass();
        View findViewById = this.window.getDecorView().findViewById(android.R.id.content);
        WindowInsetsListener windowInsetsListener = new WindowInsetsListener();
        WeakHashMap weakHashMap = ViewTagStore.TAGS;
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, windowInsetsListener);
        ViewCompat.setWindowInsetsAnimationCallback(findViewById, new InsetsCallback(1));
        // Asks for a fresh insets dispatch, so the new listener gets the current insets without
        // waiting for the next change.
        findViewById.requestApplyInsets();
        return new ViewHandle(findViewById);
    }
}
