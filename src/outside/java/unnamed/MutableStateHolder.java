/*
 * Mutable HolderContract implementation whose setters just store their argument in a public field.
 * isEnabled returns the last value passed to setEnabled, and false before any call. Nothing is
 * validated or copied.
 */
package unnamed;

public final class MutableStateHolder implements HolderContract {
    public boolean enabled;
    public SettingValueProvider isolateConfig;
    public SettingValueProvider slot;
    public SettingValueProvider navigation;
    public SettingValueProvider inputManager;
    public SettingValueProvider renderer;
    public SettingValueProvider pipeline;
    public SettingValueProvider outputState;
    public SettingValueProvider timeRange;
    public Transform listener;
    public Transform callback;
    public AnnotatedTextValue dispatcher;

    @Override
    public final void setListener(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void setDispatcher(AnnotatedTextValue dispatcher) {
        this.dispatcher = dispatcher;
    }
}
