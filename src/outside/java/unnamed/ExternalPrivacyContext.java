/*
 * Value wrapper around one ya0 whose equality, hash and text form depend only on that value.
 */
package unnamed;

public final class ExternalPrivacyContext extends lz2 {
    public final ya0 prequest;

    public ExternalPrivacyContext(ya0 prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any lz2 passes this check and is then read as an ExternalPrivacyContext.
        if (obj instanceof lz2) {
            ya0 other = ((ExternalPrivacyContext) ((lz2) obj)).prequest;
            return prequest.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // prequest must be non-null. Its hash is XORed with 1000003, so a hash of 1 gives 1000002.
        return prequest.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + prequest + "}";
    }
}
