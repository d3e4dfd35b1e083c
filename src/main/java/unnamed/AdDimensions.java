/*
 * Immutable width-and-height pair compared by value, with equals and hashCode both using only the
 * two ints, so equal pairs hash alike and can serve as map or set keys.
 */
package unnamed;

public final class AdDimensions {
    public final int width;
    public final int height;

    public AdDimensions(final int width, final int height) {
        super();
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(o instanceof AdDimensions)) {
            return false;
        }
        final AdDimensions adDimensions = (AdDimensions)o;
        return this.width == adDimensions.width && this.height == adDimensions.height;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so for example 320x50 hashes to 320*31+50 =
        // 9970, and large sizes just wrap on int overflow.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AdDimensions(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
