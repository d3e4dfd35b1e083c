/*
 * Describes a vector group: a name, rotation, pivot, scale, translation, clip path data and a
 * children list. The second constructor takes a bit mask whose set bits replace arguments with
 * defaults, and starts with a new empty children list; the first stores the list it is given.
 * equals and hashCode cover every field, including the mutable children list, so adding a child
 * changes both. Iteration is delegated to rda.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VectorGroup2 extends uda implements Iterable, l34 {
	public final List clipPathData;
	public final ArrayList children;
	public final String name;
	public final float pivotX;
	public final float pivotY;
	public final float scaleX;
	public final float scaleY;
	public final float translationX;
	public final float translationY;
	public final float rotation;

	/**
	 * The children list is kept as the same object, so later changes made through the caller's
	 * reference also show here.
	 */
	public VectorGroup2(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, ArrayList list2) {
		this.name = str;
		this.rotation = f;
		this.pivotX = f2;
		this.pivotY = f3;
		this.scaleX = f4;
		this.scaleY = f5;
		this.translationX = f6;
		this.translationY = f7;
		this.clipPathData = list;
		this.children = list2;
	}

	// Each bit of flags replaces the matching argument with its default value.
	public VectorGroup2(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, int flags) {
		float rotationValue;
		// Bit 1 gives an empty name, and bits 2, 4, 8, 64 and 128 set rotation, the pivots and the
		// translations to 0.
		if ((flags & 1) != 0) {
			name = "";
		}
		String nameValue = name;
		if ((flags & 2) != 0) {
			rotationValue = 0.0f;
		} else {
			rotationValue = rotation;
		}
		float pivotXValue = (flags & 4) != 0 ? 0.0f : pivotX;
		float pivotYValue = (flags & 8) != 0 ? 0.0f : pivotY;
		// Scale defaults to 1, not 0; e.g. flags 48 (16 + 32) set both scales to 1 and keep every
		// other argument.
		float scaleXValue = (flags & 16) != 0 ? 1.0f : scaleX;
		float scaleYValue = (flags & 32) != 0 ? 1.0f : scaleY;
		float translationXValue = (flags & 64) != 0 ? 0.0f : translationX;
		float translationYValue = (flags & 128) != 0 ? 0.0f : translationY;
		// Bit 256 replaces the clip data with EmptyItems.INSTANCE.
		if ((flags & 256) != 0) {
			int revision = VectorDefaults.revision;
			clipPathData = EmptyItems.INSTANCE;
		}
		ArrayList childList = new ArrayList();
		this.name = nameValue;
		this.rotation = rotationValue;
		this.pivotX = pivotXValue;
		this.pivotY = pivotYValue;
		this.scaleX = scaleXValue;
		this.scaleY = scaleYValue;
		this.translationX = translationXValue;
		this.translationY = translationYValue;
		this.clipPathData = clipPathData;
		this.children = childList;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof VectorGroup2)) {
			return false;
		}
		VectorGroup2 that = (VectorGroup2) other;
		// Floats compare with ==, so NaN fields never match and 0.0 equals -0.0; name and clip
		// data go through o04.b, and children use ArrayList.equals.
		return o04.b(this.name, that.name) && this.rotation == that.rotation && this.pivotX == that.pivotX && this.pivotY == that.pivotY && this.scaleX == that.scaleX && this.scaleY == that.scaleY && this.translationX == that.translationX && this.translationY == that.translationY && o04.b(this.clipPathData, that.clipPathData) && this.children.equals(that.children);
	}

	@Override
	public final int hashCode() {
		int hash = this.name.hashCode() * 31;
		// Adding 0.0f turns -0.0 into 0.0, so the two zeros, equal under ==, reach p43.a as the
		// same value and equal groups hash alike.
		hash = p43.a(this.rotation + 0.0f, hash, 31);
		hash = p43.a(this.pivotX + 0.0f, hash, 31);
		hash = p43.a(this.pivotY + 0.0f, hash, 31);
		hash = p43.a(this.scaleX + 0.0f, hash, 31);
		hash = p43.a(this.scaleY + 0.0f, hash, 31);
		hash = p43.a(this.translationX + 0.0f, hash, 31);
		hash = p43.a(this.translationY + 0.0f, hash, 31);
		// Name, the seven floats, the clip data and the children are folded in that order with the
		// 31 multiplier.
		int withClip = (this.clipPathData.hashCode() + hash) * 31;
		return this.children.hashCode() + withClip;
	}

	@Override
	public final Iterator iterator() {
		return new rda(this);
	}
}
