/*
 * Draws the given content block inside a tab indicator's surface, or skips the group when the
 * runtime allows.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The content of a tab indicator's surface: the given content. */
public final class IndicatorContentLambda implements Function2<Object, Object, Object> {
    public final ComposableBlock content;

    public IndicatorContentLambda(ComposableBlock content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        // Low two bits equal to 2 mean the parameters are unchanged, which lets the scope skip. In
        // that case skipToGroupEnd keeps the composition in step without running the content.
        if (scope.shouldExecute((Integer) changed & 1, ((Integer) changed & 3) != 2)) {
            content.invokeSimple(scope, 0);
        } else {
            scope.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
