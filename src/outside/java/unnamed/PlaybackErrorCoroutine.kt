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
suspend fun CoroutineScope.playbackErrorCoroutine(trackId: Long, player: RecordViewModel, item: Recording, retry: Boolean, errorInfo: ErrorInfo) {
    // The file check runs on IO. Its result is ignored if a newer request started in the meantime.
    val bad = withContext(Dispatchers.IO) { !player.isFileValid(item) }
    // A changed requestCounter means this request is stale, so neither the message nor the
    // resubmit happens.
    if (trackId == player.requestCounter) {
        if (bad) {
            // errorInfo must be a PlaybackErrorInfo; any other type throws ClassCastException
            // here.
            val code = (errorInfo as PlaybackErrorInfo).code
            player.timeSource.post(
                UserMessage(
                text = "${player.appContext.getString(R.string.player_bad_file)} ($code)",
                level = MessageLevel.Error,
                storageKey = buildKey(item.fileUriType, code, "playback-error:", ":")
            ))
            return
        }
        player.submitRecord(item, retry)
    }
}
