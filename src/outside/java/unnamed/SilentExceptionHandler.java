/*
 * A coroutine error-handler element, registered under the given key, that discards every exception
 * passed to it; nothing is reported or rethrown.
 */
package unnamed;

public final class SilentExceptionHandler extends ContextElementBase implements ErrorHandlerElement {
    public SilentExceptionHandler(ContextKey key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContextRef context, Throwable exception) {
        // ignore silently
    }
}
