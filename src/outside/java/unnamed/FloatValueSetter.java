/*
 * Applies the stored float to the ThreadCheckingPlayer passed to accept; any other argument type
 * throws ClassCastException.
 */
package unnamed;

public final class FloatValueSetter implements ValueConsumer {

	public final float value;

	public FloatValueSetter(float f) {
		this.value = f;
	}

	@Override
	public final void accept(Object obj) {
		float f = this.value;
		((ThreadCheckingPlayer) obj).setValue(f);
	}
}
