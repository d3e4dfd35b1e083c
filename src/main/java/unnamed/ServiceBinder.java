package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.media3.session.SessionToken;

/**
 * The session token of a media service (media3's SessionToken), and what it tells of the session.
 */
public final class ServiceBinder {
    public final SessionToken token;
    public final TokenInfo info = new TokenInfo();

    public ServiceBinder(Context context, ComponentName service) {
        this.token = new SessionToken(context, service);
    }

    public final class TokenInfo {
        /**
         * A legacy session (types 100 and up) sends no artwork: its controller loads it itself.
         */
        public boolean hasArtworkSupport() {
            return token.getType() >= 100;
        }
    }
}
