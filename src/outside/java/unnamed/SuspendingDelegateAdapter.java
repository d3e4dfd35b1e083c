/*
 * Forwards each value and the continuation to the delegate, returning COROUTINE_SUSPENDED
 * unchanged and x9a.a for any other result.
 */
package unnamed;

public final class SuspendingDelegateAdapter implements w53 {
	public final re8 delegate;

	public SuspendingDelegateAdapter(fy6 delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object l(Object obj, sn1 continuation) {
		Object result = this.delegate.a(continuation, obj);
		if (result == wq1.COROUTINE_SUSPENDED) {
			return result;
		}
		return x9a.a;
	}
}
