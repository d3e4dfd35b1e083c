package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

public final class UriVolumes {
    /** The tree a document tree Uri (or a document under one) belongs to; null for other Uris. */
    public static StorageRoot volumeOf(Uri uri) {
        if (uri.getAuthority() == null || uri.getPathSegments().size() < 2 || !"tree".equals(uri.getPathSegments().get(0))) {
            return null;
        }
        return new StorageRoot(uri.getAuthority(), DocumentsContract.getTreeDocumentId(uri));
    }
}
