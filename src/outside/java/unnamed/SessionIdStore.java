/*
 * Holds the file store and the current session ids, and the static persistSessionId writes a
 * marker file for an App Quality Sessions id. Both serializers are static, so all instances share
 * them.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class SessionIdStore {

    public static final SessionJsonSerializer jsonSerializer = new SessionJsonSerializer();

    public static final SessionLogSerializer logSerializer = new SessionLogSerializer();

    public String sessionId = null;

    public String appQualitySessionId = null;

    public final FileStore fileStore;

    public SessionIdStore(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    // Marks the App Quality Sessions id by creating an empty file named after it in the session's folder.
    public static void persistSessionId(FileStore fileStore,
                                        String sessionId,
                                        String appQualitySessionId) {
        // Nothing is written when either id is null.
        if (sessionId == null || appQualitySessionId == null) {
            return;
        }
        try {
            File appQualitySessionIdFile = fileStore
                    .getSessionFile(sessionId, "".concat(appQualitySessionId));
            // createNewFile leaves a file that already exists untouched. An IOException is logged
            // as a warning instead of being thrown, so the caller gets no sign of the failure.
            appQualitySessionIdFile.createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }
}
