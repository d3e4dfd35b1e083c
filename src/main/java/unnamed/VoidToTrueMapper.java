/*
 * Discards its input and always answers Boolean.TRUE; a null input passes the cast, but a non-null
 * object that is not a Void throws ClassCastException.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class VoidToTrueMapper implements ValueMapper {
    @Override
    public final Object apply(Object obj) {
        Void unused = (Void) obj;
        return Boolean.TRUE;
    }
}
