/*
 * A value type for a three-part version number that can be ordered, tested for equality, printed
 * as "major.minor.patch" and sent through an Android Parcel. The Parcel constructor must read the
 * ints in the same order that writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppVersion implements Comparable, Parcelable {
	public static final Parcelable.Creator<AppVersion> CREATOR = new AppVersionCreator();
	public static final String KEY_MAJOR;
	public static final String KEY_MINOR;
	public static final String KEY_PATCH;

	public final int major;
	public final int minor;
	public final int patch;

	static {
		String info = PlatformInfo.DESCRIPTION;
		// Base 36 turns 0, 1 and 2 into the keys "0", "1" and "2".
		KEY_MAJOR = Integer.toString(0, 36);
		KEY_MINOR = Integer.toString(1, 36);
		KEY_PATCH = Integer.toString(2, 36);
	}

	public AppVersion(int i, int i2, int i3) {
		this.major = i;
		this.minor = i2;
		this.patch = i3;
	}

	/**
	 * Reads major, minor and patch in the order writeToParcel writes them; changing one order
	 * without the other would swap components.
	 */
	public AppVersion(Parcel parcel) {
		this.major = parcel.readInt();
		this.minor = parcel.readInt();
		this.patch = parcel.readInt();
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality requires the exact AppVersion class and matching major, minor and patch values.
		if (this == obj) {
			return true;
		} else if (obj == null || AppVersion.class != obj.getClass()) {
			return false;
		} else {
			AppVersion appVersion = (AppVersion) obj;
			return this.major == appVersion.major &&
					this.minor == appVersion.minor &&
					this.patch == appVersion.patch;
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the parts in order with multiplier 31, so 1.2.3 hashes to (1*31+2)*31+3 = 1026.
		return (((this.major * 31) + this.minor) * 31) + this.patch;
	}

	@Override
	public final String toString() {
		return Integer.toString(this.major) + '.' + Integer.toString(this.minor) + '.' + Integer.toString(this.patch);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.major);
		parcel.writeInt(this.minor);
		parcel.writeInt(this.patch);
	}

	@Override
	public final int compareTo(Object obj) {
		AppVersion appVersion = (AppVersion) obj;
		int i = this.major - appVersion.major;
		// Compares major, then minor, then patch, and returns the first nonzero difference; 1.2.3
		// against 1.4.0 returns -2.
		return i == 0 ? this.minor - appVersion.minor != 0 ? this.minor - appVersion.minor : this.patch - appVersion.patch : i;
	}
}
