/*
 * Consumer that persists a heap count as profiling info for one crash-reporting session. It
 * encodes a ProfilingInfo with the default serializer and writes it to a per-session file named
 * profiling-manager-info.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoWriter implements Consumer {
  public final SessionHost owner;
  public final String sessionId;

  public ProfilingInfoWriter(SessionHost owner, String sessionId) {
    this.owner = owner;
    this.sessionId = sessionId;
  }

  @Override
  public final void accept(Object value) {
    Integer heaps = (Integer) value;
    FileStore fileStore = this.owner.fileStore;
    String sessionId = this.sessionId;
    ProfilingInfo profilingInfo = new ProfilingInfo(heaps.intValue());
    ProfilingEncodable encodable = new ProfilingEncodable(profilingInfo);
    try {
      FileStore.lock.getClass();
      String encoded = Serializer.DEFAULT.encode(encodable);
      // The file is addressed by session id, so each session keeps its own copy, and a later write
      // for the same session targets the same file.
      FileStore.write(fileStore.root.file(sessionId, "profiling-manager-info"), encoded);
    } catch (IOException e) {
      // Only IOException is caught: a failed write is logged and dropped, and the accept call
      // still returns normally.
      Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + sessionId, e);
    }
  }
}
