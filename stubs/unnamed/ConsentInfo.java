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
}
