/*
 * Draws a button tagged "recorder_preview_delete" when the composer's S check says this pass must
 * run, and otherwise calls V() to skip. The button is enabled unless disabled is set, and takes
 * its colours from the scheme's i colour and a 0.38-alpha copy of it. Its click action is an me7
 * wrapping deleteState.
 */
package unnamed;

public final class RecorderDeleteButton implements fh3 {
	public final boolean disabled;
	public final fu5 deleteState;

	public RecorderDeleteButton(fu5 deleteState, boolean disabled) {
		this.disabled = disabled;
		this.deleteState = deleteState;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		ei3 composer = (ei3) obj;
		int intValue = ((Integer) obj2).intValue();
		if (composer.S(intValue & 1, (intValue & 3) != 2)) {
			boolean enabled = !this.disabled;
			d79 colorScheme = u41.a;
			qr3 colors = rr3.b(0L, ((r41) composer.j(colorScheme)).i, 0L, g41.c(0.38f, ((r41) composer.j(colorScheme)).i), composer, 5);
			xn5 modifier = fv.a(un5.a, "recorder_preview_delete");
			fu5 state = this.deleteState;
			boolean changed = composer.f(state);
			Object onClick = composer.P();
			// The action is rebuilt only when deleteState changed or nothing is stored yet, so
			// later passes reuse the same object stored with l0.
			if (changed || onClick == nf1.a) {
				onClick = new me7(state);
				composer.l0(onClick);
			}
			wr3.a((pg3) onClick, modifier, enabled, colors, null, null, qb1.h, composer, 1572912, 48);
		} else {
			composer.V();
		}
		return kotlin.Unit.INSTANCE;
	}
}
