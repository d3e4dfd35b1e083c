package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope under another name (see ScopeUpdate). */
public class RestartScope extends ScopeUpdate {
    RestartScope(ScopeUpdateScope scope) {
        super(scope);
    }
}
