package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The composer as the decompiled composables call it (also UiComposer, unnamed.Composer and ei3,
 * which extend it): each call goes to the real Compose composer it wraps. Project code never hands
 * this object to the runtime; bridges pass {@link #real}.
 */
public abstract class ComposeScope {
    public final androidx.compose.runtime.Composer real;

    ComposeScope(androidx.compose.runtime.Composer real) {
        this.real = real;
    }

    /** The project composer for a composer the runtime hands over. */
    public static ei3 wrap(Object composer) {
        return composer instanceof ei3 ? (ei3) composer : new ei3((androidx.compose.runtime.Composer) composer);
    }

    public void startRestartGroup(int key) {
        real.startRestartGroup(key);
    }

    public ScopeUpdate endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        return scope == null ? null : new ScopeUpdate(scope);
    }

    /** The real shouldExecute(changed, flags), with its arguments the other way round. */
    public boolean shouldExecute(int flags, boolean changed) {
        return real.shouldExecute(changed, flags);
    }

    public boolean S(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    public void V() {
        real.skipToGroupEnd();
    }

    /** The value of a composition local, as the project type its key gives. */
    @SuppressWarnings("unchecked")
    public Object consume(LocalKey key) {
        return key.wrap.invoke(real.consume((CompositionLocal<Object>) key.real));
    }

    public Object j(LocalKey key) {
        return consume(key);
    }
}
