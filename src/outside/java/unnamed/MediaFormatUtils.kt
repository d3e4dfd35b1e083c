/*
 * Media helpers. One part waits on frame batches by checking them for sync samples, another runs a
 * block inside a host transaction, a third maps single-bit type flags to indices, and two
 * MediaFormat extensions write optional integers and codec-specific buffers.
 */
package unnamed

import android.media.MediaFormat

import java.nio.ByteBuffer

import kotlin.coroutines.coroutineContext

object MediaFormatUtils {
    inline fun noSyncSampleFound(`in`: FrameSource): Boolean {
        return `in`.session.current
            .samples.none { (it as FrameSample).isSyncSample }
    }

    /**
     * Requests frames for [state] until none of the returned samples is a sync sample.
     */
    suspend fun awaitFrame(
        `in`: FrameSource,
        state: FrameState
    ) {
        // Returns at once when the current session holds no sync sample; otherwise frames are
        // requested until a batch without any sync sample arrives.
        if (noSyncSampleFound(`in`)) return
        do {
            val frames = `in`.nextFrame(state)
        } while (frames.samples.any { (it as FrameSample).isSyncSample })
    }

    suspend fun runInTransaction(
        host: TransactionHost,
        block: suspend (Any?) -> Unit
    ) {
        (host as TransactionHostImpl).execute(TransactionScope(coroutineContext, block))
    }

    /** Convert a single-bit type flag into its index */
    fun bitFlagToIndex(type: Int): Int =
        when (type) {
            // Each power of two from 1 to 512 maps to its exponent, e.g. 8 gives 3; any other
            // value is reported and falls back to index 0.
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> {
                ErrorLog.report("type needs to be >= FIRST and <= LAST, type=$type")
                0
            }
        }

    fun MediaFormat.setIntegerIfPresent(key: String, value: Int) {
        // A value of -1 marks an absent setting, so the key is left unset rather than written.
        if (value != -1) {
            setInteger(key, value)
        }
    }

    fun MediaFormat.setCodecSpecificData(codecSpecificData: List<ByteArray>) {
        for (i in codecSpecificData.indices) {
            // Buffers go under csd-0, csd-1 and so on in list order; an empty list writes nothing.
            setByteBuffer("csd-$i", ByteBuffer.wrap(codecSpecificData[i]))
        }
    }
}
