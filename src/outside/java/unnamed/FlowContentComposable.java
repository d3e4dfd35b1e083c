/*
 * Composes three held content lambdas in a fixed order. The first gets only the scope, the second
 * gets a size-120 modifier built on the empty modifier, and the third gets an AlphaValue of 152.
 * When shouldExecute returns false, all three are skipped together through skipToGroupEnd.
 */
package unnamed;

public final class FlowContentComposable implements Function2 {

	public final CoroutineScopeHolder first;
	public final CoroutineScopeHolder second;
	public final CoroutineScopeHolder third;

	public FlowContentComposable(CoroutineScopeHolder coroutineScopeHolder, CoroutineScopeHolder coroutineScopeHolder2, CoroutineScopeHolder coroutineScopeHolder3) {
		this.first = coroutineScopeHolder;
		this.second = coroutineScopeHolder2;
		this.third = coroutineScopeHolder3;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ComposeScope composeScope = (ComposeScope) obj;
		int intValue = (Integer) obj2;
		if (composeScope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
			CoroutineScopeHolder coroutineScopeHolder = this.first;
			// The holders emit content in first, second, third order, and the trailing ints 6 and
			// 54 are passed through unchanged.
			coroutineScopeHolder.invoke(composeScope, 6);
			CoroutineScopeHolder coroutineScopeHolder2 = this.second;
			coroutineScopeHolder2.invoke(SizeModifiers.size(SizeModifiers.EMPTY, 120.0f), composeScope, 54);
			CoroutineScopeHolder coroutineScopeHolder3 = this.third;
			coroutineScopeHolder3.invoke(new AlphaValue(152.0f), composeScope, 54);
		} else {
			composeScope.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
