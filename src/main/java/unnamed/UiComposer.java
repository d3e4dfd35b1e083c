package unnamed;

/** Another name of the composer adapter (see ComposeScope). */
public abstract class UiComposer extends ComposeScope {
    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
