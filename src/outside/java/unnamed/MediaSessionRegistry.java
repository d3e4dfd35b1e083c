/*
 * Registers each new instance in a process-wide map and throws IllegalStateException if the key is
 * already present. Only then does it create the ActivityHost that receives this registry and all
 * the constructor arguments.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.HashMap;

public class MediaSessionRegistry {
  /**
   * LOCK guards sessions, so the containsKey check and the put cannot interleave between two
   * threads.
   */
  public static final Object LOCK = new Object();
  public static final HashMap sessions = new HashMap();
  public SessionCallback listener;
  public final ActivityHost impl;

  public MediaSessionRegistry(
          Context context,
          ExoPlayer player,
          PendingIntent intent,
          ProviderArg mediaSourceFactory,
          ProviderArg renderersFactory,
          ProviderArg trackSelectorFactory,
          SessionOptions sessionOptions,
          Bundle bundle,
          Bundle bundle2,
          ExecutorArg bitmapLoader) {
    synchronized (LOCK) {
      if (sessions.containsKey("")) {
        // This throws before the put and before impl is built, so the existing entry stays in
        // place.
        throw new IllegalStateException("Session ID must be unique. ID=");
      }
      sessions.put("", this);
    }

    this.impl = new ActivityHost(this, context, player, intent, mediaSourceFactory,
            renderersFactory, trackSelectorFactory, sessionOptions, bundle, bundle2,
            bitmapLoader);
  }
}
