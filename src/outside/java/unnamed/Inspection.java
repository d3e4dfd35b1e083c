/*
 * A value object describing a location by an optional uri, a label, an access state and a flag for
 * an unavailable file, with equality and hashing over all four fields.
 */
package unnamed;

public final class Inspection {

    /**
     * May be null: equals and hashCode both handle a null uri, and hashCode treats it as 0.
     */
    public final String uri;
    /**
     * label and access are dereferenced in equals and hashCode, so both must be non-null there.
     */
    public final String label;
    public final LocationState access;
    public final boolean fileUnavailable;

    public Inspection(
            final String uri, final String label, final LocationState access, final boolean fileUnavailable) {
        this.uri = uri;
        this.label = label;
        this.access = access;
        this.fileUnavailable = fileUnavailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Inspection that)) return false;
        if (!Objects2.equal(this.uri, that.uri)) return false;
        if (!this.label.equals(that.label)) return false;
        // access is compared by identity, so equal states must be the same instance.
        if (this.access != that.access) return false;
        if (this.fileUnavailable != that.fileUnavailable) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = (uri == null ? 0 : uri.hashCode()) * 31;
        hash = StringHash.combine(hash, 31, label);
        hash = (hash + access.hashCode()) * 31;
        // The hash mixes the fields in order with multiplier 31 and ends with the boolean's hash,
        // which is 1231 for true and 1237 for false.
        return Boolean.hashCode(fileUnavailable) + hash;
    }

    @Override
    public final String toString() {
        return StringConcat.start("Inspection(uri=", uri, ", label=", label, ", access=").append(access).append(", fileUnavailable=").append(fileUnavailable).append(")").toString();
    }
}
