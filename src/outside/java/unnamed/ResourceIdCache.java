/*
 * Keeps two resource ids read from a navigation panel's styled attributes, plus a sparse array
 * that starts empty.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class ResourceIdCache {
    public final SparseArray resourceCache = new SparseArray<>();
    public final NavigationPanel owner;
    public final int titleResId;
    public final int subtitleResId;

    public ResourceIdCache(NavigationPanel navigationView, AttributeReader attributeReader) {
        this.owner = navigationView;
        TypedArray typedArray = (TypedArray)attributeReader.typedArray;
        // Attribute indices 28 and 53 are read with a default of 0, so an attribute that is not
        // set leaves its id at 0.
        this.titleResId = typedArray.getResourceId(28, 0);
        this.subtitleResId = typedArray.getResourceId(53, 0);
    }
}
