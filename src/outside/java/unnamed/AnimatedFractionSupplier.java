/*
 * Blends a fraction of the bottom inset extent with an animation value and returns the result as a
 * Float.
 */
package unnamed;

public final class AnimatedFractionSupplier implements pg3 {
	public final se container;
	public final zd0 animation;

	public AnimatedFractionSupplier(se container, zd0 animation) {
		this.container = container;
		this.animation = animation;
	}

	@Override
	public final Object a() {
		se container = this.container;
		d42 insets = container.b();
		td6 offset = container.f;
		float extent = insets.c(jfa.Bottom);
		float fallback = 0.0f;
		float fraction;
		// only a positive extent and a finite offset give a fraction
		if (extent > 0.0f && Math.abs(offset.h()) <= Float.MAX_VALUE) {
			fraction = n18.b(offset.h() / extent, 0.0f, 1.0f);
		} else {
			fraction = 0.0f;
		}
		zd0 animation = this.animation;
		// Returns fraction + (1 - fraction) * progress, where progress is animation.a() only while
		// the value is a gd4, else 0; e.g. fraction 0.25 and progress 0.4 give 0.55.
		return (1.0f - fraction) * (animation.d.getValue() instanceof gd4 ? animation.a() : fallback) + fraction;
	}
}
