package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/** The restart scope under its obfuscated name; the one the composer returns (see ScopeUpdate). */
public final class m37 extends RestartScope {
    m37(ScopeUpdateScope scope) {
        super(scope);
    }
}
