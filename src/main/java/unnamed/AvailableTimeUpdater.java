/*
 * Coroutine step that recomputes the recorder's remaining-time information and writes it into the
 * view model's UI state. Each run reads the availability inputs and blockers, derives a READY or
 * NEEDS_ACTION status, and formats the available seconds as an hours or minutes plural string. It
 * then rebuilds RecordingSettings from the captured summary plus the new text and flags. invoke
 * builds a fresh copy through create and runs it at once.
 */
package unnamed;

import android.content.Context;

import com.telrodor.recorder.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class AvailableTimeUpdater extends SuspendLambda implements Function2 {
  public final RecorderViewModel2 viewModel;
  public final RecorderInputs inputs;
  public final RecordingSettings summary;
  public final Context context;

  public AvailableTimeUpdater(RecorderViewModel2 viewModel, RecorderInputs inputs, RecordingSettings summary, Context context, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.inputs = inputs;
    this.summary = summary;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    AvailableTimeUpdater availableTimeUpdater;
    Unit unit;
    unit = Unit.INSTANCE;
    availableTimeUpdater = (AvailableTimeUpdater) create(p1, (Continuation) p2);
    availableTimeUpdater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new AvailableTimeUpdater(this.viewModel, this.inputs, this.summary, this.context, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    MutableStateFlow mutableStateFlow = this.viewModel.uiState;
    Object current;
    RecorderUiState uiState;
    AvailabilityStatus status;
    String quantityString;
    boolean exhausted;
    boolean low;
    List items;
    String title;
    String subtitle;
    // Retry loop: everything is recomputed from the latest value. compareAndSet fails if another
    // writer replaced uiState in the meantime, and the loop then reads again so that change is not
    // lost.
    do {
      Object value;
      current = value = mutableStateFlow.getValue();
      uiState = (RecorderUiState) value;
      uiState.getClass();
      RecorderInputs inputs = this.inputs;
      AvailabilityInputs availability = inputs.availability;
      Integer seconds = availability.durationSeconds;
      boolean permissionsGranted = availability.permissionsGranted;
      boolean storageReady = availability.storageReady;
      int available = seconds != null ? seconds.intValue() : 0;
      boolean empty = inputs.blockers.isEmpty();
      // READY needs permissions, ready storage, no blockers and at least 20 seconds. A null
      // duration counts as 0, so null with everything else satisfied still gives NEEDS_ACTION.
      status = permissionsGranted && storageReady && available >= 20 && empty ? AvailabilityStatus.READY : AvailabilityStatus.NEEDS_ACTION;
      if (seconds != null) {
        int totalSeconds = seconds;
        Context ctx = this.context;
        ctx.getClass();
        // Negative durations are clamped to 0, so the text shows zero minutes.
        if (totalSeconds < 0) {
          totalSeconds = 0;
        }
        // Hours win when there is at least one. For example, 7500 s gives 125 minutes and 2 hours,
        // which uses the hours plural. 1800 s gives 30 minutes and 0 hours, which uses the minutes
        // plural with 30.
        int minutes = totalSeconds / 60;
        int hours = minutes / 60;
        if (hours > 0) {
          quantityString = ctx.getResources().getQuantityString(R.plurals.msg_avail_time_h, hours, Integer.valueOf(hours));
          quantityString.getClass();
        } else {
          quantityString = ctx.getResources().getQuantityString(R.plurals.msg_avail_time_m, minutes, Integer.valueOf(minutes));
          quantityString.getClass();
        }
      } else {
        // Without a duration the text is a dash placeholder, and exhausted and low both stay
        // false.
        quantityString = "--";
      }
      exhausted = seconds != null && seconds.intValue() <= 0;
      // Low means under one hour; 0 or negative seconds are both exhausted and low.
      low = seconds != null && seconds.intValue() < 3600;
      RecordingSettings summary = this.summary;
      items = summary.options;
      title = summary.selectedSampleRate;
      subtitle = summary.sampleRate;
      items.getClass();
      title.getClass();
      subtitle.getClass();
    } while (!mutableStateFlow.compareAndSet(current,
        uiState.copy(uiState.phase, uiState.analysis, uiState.noSignal, uiState.pending, uiState.elapsedMillis, status,
            new RecordingSettings(items, title, subtitle, quantityString, exhausted, low), uiState.activeRecordingMode,
            uiState.activeSkipSilenceMode, uiState.skipSilenceManualAmplitude, uiState.keepScreenOn,
            uiState.permissionRequested, uiState.renameState)));
    return Unit.INSTANCE;
  }
}
