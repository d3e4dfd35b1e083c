/*
 * Sets a shared Compose boolean state to false each time it is invoked; the state object is
 * supplied at construction and kept by reference.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ClearFlagAction implements Supplier {

	public final MutableState flag;

	public ClearFlagAction(MutableState mutableState) {
		this.flag = mutableState;
	}

	@Override
	public final Object invoke() {
		this.flag.setValue(Boolean.FALSE);
		return Unit.INSTANCE;
	}
}
