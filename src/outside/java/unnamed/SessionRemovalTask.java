/*
 * A Runnable that, when the host's ServiceHolder w is set, calls j on the holder's
 * MediaSessionService with registry k and false. If w is null, it does nothing.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class SessionRemovalTask implements Runnable {
  public final ActivityHost session;

  public SessionRemovalTask(ActivityHost activityHost) {
    this.session = activityHost;
  }

  @Override
  public final void run() {
    ActivityHost host = this.session;
    ServiceHolder holder = host.w;
    if (holder != null) {
      MediaSessionRegistry impl = host.k;

      ((MediaSessionService) holder.e).j(impl, false);
    }
  }
}
