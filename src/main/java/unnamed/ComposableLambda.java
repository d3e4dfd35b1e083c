package unnamed;

/** The composable lambda under another name, and a factory of it (see ComposableBlock). */
public class ComposableLambda extends CoroutineScopeHolder {
    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }

    public static h91 create(int key, Object block, ComposeScope composer) {
        return remember(key, block, composer);
    }
}
