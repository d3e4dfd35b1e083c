/*
 * Kind picks the behaviour: 0 calls entry.e.a(entry.f) on a ve6 target, and any other kind sets an
 * fu5 state to false and returns x9a.a.
 */
package unnamed;

public final class SwitchSupplier implements pg3 {
	public final int kind;
	public final Object target;

	public SwitchSupplier(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object a() {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
			case 0:
				ve6 entry = (ve6) obj;
				return entry.e.a(entry.f);
			default:
				fu5 state = (fu5) obj;
				state.setValue(Boolean.FALSE);
				return x9a.a;
		}
	}
}
