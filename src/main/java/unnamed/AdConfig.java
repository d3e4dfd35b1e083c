package unnamed;

/**
 * The ad and consent state ConsentManager publishes to the main screen: whether ads may be shown
 * (enabled), the consent answers, whether a consent form is needed, whether ads are hidden, and
 * version, which each consent change raises so the screen's ad slot follows it.
 */
public final class AdConfig {
    public final boolean enabled;
    public final boolean consentGiven;
    public final boolean consentObtained;
    public final boolean consentRequired;
    public final boolean formDismissed;
    public final boolean hidden;
    public final int version;

    public AdConfig(boolean enabled, boolean consentGiven, boolean consentObtained, boolean consentRequired,
                    boolean formDismissed, boolean hidden, int version) {
        this.enabled = enabled;
        this.consentGiven = consentGiven;
        this.consentObtained = consentObtained;
        this.consentRequired = consentRequired;
        this.formDismissed = formDismissed;
        this.hidden = hidden;
        this.version = version;
    }

    /**
     * The data-class copy: each set bit of mask keeps that field of config (bit 0 enabled, 1
     * consentGiven, 2 consentObtained, 3 consentRequired, 4 formDismissed, 5 hidden, 6 version). enabled
     * takes no argument: a copy that does not keep it is the end of a consent update, which enables
     * the ads.
     */
    public static AdConfig copy(AdConfig config, boolean consentGiven, boolean consentObtained, boolean consentRequired,
                                boolean formDismissed, int version, int mask) {
        return new AdConfig((mask & 1) != 0 ? config.enabled : true,
                (mask & 2) != 0 ? config.consentGiven : consentGiven,
                (mask & 4) != 0 ? config.consentObtained : consentObtained,
                (mask & 8) != 0 ? config.consentRequired : consentRequired,
                (mask & 16) != 0 ? config.formDismissed : formDismissed,
                config.hidden,
                (mask & 64) != 0 ? config.version : version);
    }
}
