/*
 * Static helper that asks a LoudnessCodecController to stop managing the given MediaCodec.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

public abstract class LoudnessCodecHelper {

    public static void removeCodec(LoudnessCodecController controller, MediaCodec mediaCodec) {
        controller.removeMediaCodec(mediaCodec);
    }
}
