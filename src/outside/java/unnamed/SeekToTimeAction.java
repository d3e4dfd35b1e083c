/*
 * When invoked with an ActionSink, dispatches Events.SEEK with a SeekRequest anchored at the
 * cursor that carries the stored long, SnapMode.Middle and true.
 */
package unnamed;

public final class SeekToTimeAction implements Transform {
    public final long snackbarSearchBar;

    public SeekToTimeAction(long j) {
        this.snackbarSearchBar = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionSink actionSink = (ActionSink) obj;
        Anchor anchor = Anchor.Cursor;
        long j = this.snackbarSearchBar;
        actionSink.dispatch(Events.SEEK, new SeekRequest(anchor, j, SnapMode.Middle, true));
        return x9a.a;
    }
}
