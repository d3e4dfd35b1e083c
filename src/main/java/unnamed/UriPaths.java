package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

public final class UriPaths {
    /** The document id of a document Uri (its path in the provider), else the Uri's path. */
    public static String pathOf(Uri uri) {
        try {
            return DocumentsContract.getDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return uri.getPath();
        }
    }
}
