/*
 * Contract for a DRM session. It offers acquire and release with an event dispatcher, plus queries
 * for open state, state, scheme UUID, error, crypto configuration and whether a given string needs
 * a secure decoder.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import java.util.UUID;

public interface DrmSession {
    boolean isOpen();

    void acquire(DrmEventDispatcher eventDispatcher);

    void release(DrmEventDispatcher eventDispatcher);

    UUID schemeUuid();

    int state();

    boolean requiresSecureDecoder(String str);

    DrmSession$DrmSessionException getError();

    DrmCryptoConfig getCryptoConfig();
}
