/*
 * On each consent result, updates the consent manager's state with fixed flags and then passes a
 * text description of the error, if any, to the reporter.
 */
package unnamed;

public final class ResultCallback implements ResultListener {
    public final ConsentManager progress;
    public final Reporter reporter;

    public ResultCallback(ConsentManager consentManager, Reporter reporter) {
        this.progress = consentManager;
        this.reporter = reporter;
    }

    @Override
    public final void onResult(ConsentError consentError) {
        this.progress.updateState(false, true, false);
        // The code and message are joined by a space, so code 3 with message "timeout" gives "3
        // timeout". When there is no error, null is reported.
        String description = consentError != null ? consentError.code + " " + consentError.message : null;
        this.reporter.report(description);
    }
}
