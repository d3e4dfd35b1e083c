package unnamed;

import android.content.Context;

import com.telrodor.recorder.R;

import java.util.List;

public final class AvailableTimeUpdater extends kh9 implements fh3 {
  public final RecorderViewModel2 viewModel;
  public final RecorderInputs inputs;
  public final SummaryState summary;
  public final Context context;

  public AvailableTimeUpdater(RecorderViewModel2 viewModel, RecorderInputs inputs, SummaryState summary, Context context, sn1 continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.inputs = inputs;
    this.summary = summary;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    AvailableTimeUpdater availableTimeUpdater;
    x9a unit;
    unit = x9a.INSTANCE;
    availableTimeUpdater = (AvailableTimeUpdater) create((sn1) p2, (vq1) p1);
    availableTimeUpdater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final sn1 create(sn1 continuation, Object obj) {
    return new AvailableTimeUpdater(this.viewModel, this.inputs, this.summary, this.context, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows when the resumed result carries a failure.
    ResultUtils.throwOnFailure(obj);
    h69 mutableStateFlow = this.viewModel.state;
    Object current;
    RecorderUiState uiState;
    AvailabilityStatus status;
    String quantityString;
    boolean exhausted;
    boolean low;
    List items;
    String title;
    String subtitle;
    // Compare-and-set loop: rebuilds from the latest state and retries if another writer changed
    // it in between.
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
      // Ready only with permissions, storage, at least 20 seconds and no blockers. A null duration
      // counts as 0.
      status = permissionsGranted && storageReady && available >= 20 && empty ? AvailabilityStatus.READY : AvailabilityStatus.NEEDS_ACTION;
      if (seconds != null) {
        int totalSeconds = seconds;
        Context ctx = this.context;
        ctx.getClass();
        // Negative durations clamp to zero so the text never shows negative time.
        if (totalSeconds < 0) {
          totalSeconds = 0;
        }
        // For example, 7500 s gives 125 min and 2 h, shown in hours. 3599 s gives 59 min, shown in
        // minutes.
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
        // Unknown duration shows a placeholder instead of a count.
        quantityString = "--";
      }
      // Exhausted at zero or below, low under one hour. Both are false when the duration is
      // unknown.
      exhausted = seconds != null && seconds.intValue() <= 0;
      low = seconds != null && seconds.intValue() < 3600;
      // Items, title and subtitle are kept, and only the time text and the two flags change.
      SummaryState summary = this.summary;
      items = summary.items;
      title = summary.title;
      subtitle = summary.subtitle;
      items.getClass();
      title.getClass();
      subtitle.getClass();
    } while (!mutableStateFlow.compareAndSet(current,
        RecorderUiState.copy(uiState, status, null, null, null, null, false, 0, 0.0F, null, new SummaryState(items, title, subtitle, quantityString, exhausted, low),
            null, false, 0, false, 15870)));
    return x9a.INSTANCE;
  }
}
