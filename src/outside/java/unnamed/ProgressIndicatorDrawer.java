/*
 * Draws one column of seven dots per progress entry, lit in proportion to each value, and
 * optionally a rounded bar across the columns. Size comes from scope.d(), a long with the width's
 * float bits in the high 32 bits and the height's in the low 32; point, size and corner arguments
 * are packed the same way. The bar's scale and alpha are read from the two states on each draw.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ProgressIndicatorDrawer implements rg3 {

	public final List progresses;
	public final long shadowColor;
	public final long activeColor;
	public final long inactiveColor;
	public final long highlightColor;
	public final e69 scaleState;
	public final e69 alphaState;
	public final boolean drawDecoration;
	public final float fraction;

	public ProgressIndicatorDrawer(List progresses, boolean drawDecoration, float fraction, long shadowColor, long activeColor, long inactiveColor, long highlightColor, e69 scaleState, e69 alphaState) {
		this.progresses = progresses;
		this.drawDecoration = drawDecoration;
		this.fraction = fraction;
		this.shadowColor = shadowColor;
		this.activeColor = activeColor;
		this.inactiveColor = inactiveColor;
		this.highlightColor = highlightColor;
		this.scaleState = scaleState;
		this.alphaState = alphaState;
	}

	@Override
	public final Object b(Object obj) {
		vk2 scope = (vk2) obj;
		scope.getClass();
		// Each of the seven rows gets one seventh of the height, e.g. height 140 gives rowHeight
		// 20.
		float rowHeight = Float.intBitsToFloat((int) (scope.d() & 4294967295L)) / 7.0f;
		float width = Float.intBitsToFloat((int) (scope.d() >> 32));

		List list = this.progresses;
		int size = list.size();
		// A column is at most 1.9 row heights wide, else the width split evenly; size is floored
		// at 1 so an empty list does not divide by zero. E.g. width 300, three entries, rowHeight
		// 20 give min(38, 100) = 38.
		float cellWidth = Math.min(1.9f * rowHeight, width / (size < 1 ? 1 : size));
		float radius = 0.65f * rowHeight / 2.0f;
		// Centres the columns: margin is half the unused width, e.g. (300 - 3 * 38) / 2 = 93.
		float margin = (Float.intBitsToFloat((int) (scope.d() >> 32)) - list.size() * cellWidth) / 2.0f;
		Iterator it = list.iterator();
		float x = cellWidth / 2.0f + margin;
		// seven dots per column, lit from the bottom up
		while (it.hasNext()) {
			// Scales the value to 0 to 7 dot units, e.g. 0.5 gives level 3.5, so full is 3 and
			// partial is 0.5.
			float level = n18.b(((Number) ((oq) it.next()).d()).floatValue() * 7.0f, 0.0f, 7.0f);
			int full = (int) level;
			float partial = level - full;
			float y = rowHeight / 2.0f;
			int row = 1;
			while (true) {
				int slot = 7 - row;
				float fill;
				// Slots below full are lit, the slot equal to full gets the partial fill and
				// higher slots stay at 0; with 3.5 the bottom three dots are full and the fourth
				// is half.
				if (slot < full) {
					fill = 1.0f;
				} else if (slot == full) {
					fill = partial;
				} else {
					fill = 0.0f;
				}
				// Fill below 0.9 picks activeColor and 0.9 or more inactiveColor; the radius grows
				// from 1.0 to 1.25 times the base as fill goes from 0 to 1.
				long color = fill < 0.9f ? this.activeColor : this.inactiveColor;
				float dotRadius = (0.25f * fill + 1.0f) * radius;
				vk2.i(scope, color, dotRadius, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
						0.0f, null, 120);
				// Any fill above 0.01 adds a second circle of 0.7 to 1.0 times the base radius,
				// with fill * 2 as its extra argument.
				if (fill > 0.01f) {
					long xBits = Float.floatToRawIntBits(x);
					long center = Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
					vk2.i(scope, this.highlightColor, (fill * 0.3f + 0.7f) * radius, center, fill * 2.0f, null, 112);
				}
				y += rowHeight;
				// After the seventh row, x moves one column right and the inner loop ends.
				if (row == 7) {
					x += cellWidth;
					break;
				}
				row++;
			}
		}
		if (this.drawDecoration) {
			// The bar centre travels the height minus 16 at each end: fraction 1 puts it at y 16
			// and fraction 0 at height - 16.
			float track = Float.intBitsToFloat((int) (scope.d() & 4294967295L)) - 32.0f;
			float top = (1.0f - this.fraction) * track + 16.0f;
			float right = Float.intBitsToFloat((int) (scope.d() >> 32)) - margin;
			// Bar height is scaleState times the base radius, and the corner is half of it, so the
			// ends are fully round; the bar spans from margin to width - margin.
			float barHeight = ((Number) this.scaleState.getValue()).floatValue() * radius;
			float corner = barHeight / 2.0f;
			long topLeft = (long) Float.floatToRawIntBits(margin) << 32 | Float.floatToRawIntBits(top - corner) & 4294967295L;
			long widthBits = Float.floatToRawIntBits(right - margin);
			long barSize = Float.floatToRawIntBits(barHeight) & 4294967295L | widthBits << 32;
			long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 4294967295L;
			float alpha = ((Number) this.alphaState.getValue()).floatValue();
			vk2.t(scope, this.shadowColor, topLeft, barSize, cornerRadius, alpha, 192);
		}
		return x9a.a;
	}
}
