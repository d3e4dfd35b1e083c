/*
 * Wraps Compose's remembered coroutine scope for the current composition in CoroutineScopeHolder.
 */
package unnamed;

/** rememberCoroutineScope. */
public final class Scopes {
    public static CoroutineScopeHolder rememberCoroutineScope(ComposeScope composer) {
        return new CoroutineScopeHolder(LibraryCompose.coroutineScope(composer.real, 0));
    }
}
