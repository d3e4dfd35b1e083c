/*
 * Wrappers around View's content-receiving API that convert between ContentPayload and platform
 * ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentCompat {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        ContentInfo info = payload.compat.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo result = view.performReceiveContent(info);
        // The view returns what it did not consume. null means it took everything, the same object
        // maps back to the original payload, and anything else is wrapped anew.
        if (result == null) {
            return null;
        }
        if (result == info) {
            return payload;
        }
        return new ContentPayload(new ContentInfoWrapper(result));
    }
}
