package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer input handler that runs the given block through the pointer scope.
 */
public final class PointerInputHandler implements PointerInputEventHandler {

	public final Transform block;

    public PointerInputHandler(Transform block) {
		this.block = block;
    }

	@Override
	public final Object invoke(zo6 $this$pointerInputHandler, sn1 $completion) {
		var c = new y98(null, block);
		// Wraps the block in a new y98 on each invocation; a suspension marker from T0 is passed
		// back so the caller suspends.
		Object obj = ((th9) $this$pointerInputHandler).T0(c, $completion);
		if (obj == wq1.COROUTINE_SUSPENDED) {
			return obj;
		}
		return x9a.a;
	}

}
