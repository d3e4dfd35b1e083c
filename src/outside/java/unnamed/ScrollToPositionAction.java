/*
 * Scrolls the host activity's scroller to a stored position; the request passed to execute is not
 * read.
 */
package unnamed;

public final class ScrollToPositionAction implements RequestAction {
    public final ScrollHolder host;
    public final long position;

    public ScrollToPositionAction(ScrollHolder host, long position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void execute(StartRequest request) {
        ActivityHost activity = ScrollToPositionAction.this.host.activity;
        // The activity is brought to its attached state before its scroller is used.
        activity.ensureAttached();
        // The long position is narrowed to int, keeping only the low 32 bits: 4294967301 (2^32 +
        // 5) scrolls to 5.
        activity.scroller.scrollToPosition((int) ScrollToPositionAction.this.position);
    }

}
