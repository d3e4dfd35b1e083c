package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/** The composable lambda under another name (see ComposableBlock). */
public class ComposeBlock extends ComposableBlock {
    ComposeBlock(ComposableLambda real) {
        super(real);
    }

    public ComposeBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
