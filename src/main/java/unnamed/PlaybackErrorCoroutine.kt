package unnamed

import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Проверяет файл записи в фоне. Если запрос [trackId] всё ещё актуален,
 * при ошибке публикует сообщение с кодом из [errorInfo],
 * иначе снова передаёт запись в [player].
 */
suspend fun CoroutineScope.playbackErrorCoroutine(trackId: Long, player: RecordViewModel, item: Recording, retry: Boolean, errorInfo: PlaybackState) {
    // The file check runs on IO. Its result is ignored if a newer request started in the meantime.
    val bad = withContext(Dispatchers.IO) { !player.repository.canOpenRecording(item) }
    // A changed requestCounter means this request is stale, so neither the message nor the
    // resubmit happens.
    if (trackId == player.requestCounter) {
        if (bad) {
            // errorInfo must be a PlaybackError; any other type throws ClassCastException here.
            val code = (errorInfo as PlaybackError).errorCode
            player.timeSource.post(
                UserMessage(
                "${player.appContext.getString(R.string.player_bad_file)} ($code)",
                MessageLevel.Error, false, null,
                "playback-error:${item.id}:$code", 0
            ))
            return
        }
        player.submitRecord(item, retry)
    }
}
