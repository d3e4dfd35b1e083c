package unnamed;

/** The composable lambda under its obfuscated name; the one the factories give (see ComposableBlock). */
public final class h91 extends ComposableLambda {
    h91(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
