/*
 * Value type for a document tree's root: two instances are equal when authority and path both
 * match, and hashCode combines the same fields, so it works as a map or set key.
 */
package unnamed;

import java.util.Objects;

/** A document provider's authority and the tree's document id, e.g. "primary:Music/Rec". */
public final class StorageRoot {
    public final String authority;
    public final String path;

    public StorageRoot(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageRoot && authority.equals(((StorageRoot) other).authority)
                && path.equals(((StorageRoot) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(authority, path);
    }
}
