/*
 * Calls W with the stored int on each bo6 passed to it.
 */
package unnamed;

public final class IntValueConsumer implements fl1 {
	public final int value;

	public IntValueConsumer(int value) {
		this.value = value;
	}

	@Override
	public final void accept(Object obj) {
		int value = this.value;
		((bo6) obj).W(value);
	}
}
