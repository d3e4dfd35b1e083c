package unnamed;

import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistry {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokedCallbackImpl callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
