/*
 * On resume it stores the result, sets the sign bit of label and calls uc6.s again with this
 * object, which carries the fields kept across suspension.
 */
package unnamed;

public final class SuspendContinuation2 extends un1 {
	public final uc6 outer;
	public uc6 savedOwner;
	public ou5 savedState;
	public kh9 savedJob;
	public Object result;
	public int label;

	public SuspendContinuation2(uc6 outer, un1 completion) {
		super(completion);
		this.outer = outer;
	}

	@Override
	public final Object r(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return uc6.s(this.outer, null, null, this);
	}
}
