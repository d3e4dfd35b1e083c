// Stand-in for the User Messaging Platform's consent information (not served here): no consent
// form is needed here, so the status is NOT_REQUIRED and nothing is withheld: ads may be requested.
package unnamed;

public final class ConsentInfo {
    /** UMP's ConsentStatus.NOT_REQUIRED. */
    public int getConsentStatus() {
        return 1;
    }

    public boolean isConsentGiven() {
        return true;
    }

    /**
     * Brings the consent information up to date and shows the consent form where one is needed
     * (UMP's update and loadAndShowConsentFormIfRequired): none is, so the step ends at once.
     */
    public void requestUpdate(ResultListener listener) {
        listener.onResult(null);
    }
}
