package unnamed;

/** Another name of the composer adapter (see ComposeScope). */
public abstract class Composer extends UiComposer {
    Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }
}
