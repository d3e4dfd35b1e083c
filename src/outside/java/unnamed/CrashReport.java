/*
 * Immutable crash-report value. It carries SDK, app and installation identifiers, build and
 * display versions, and optional session, native payload and app-exit data. It supports
 * field-by-field equality, a matching hash, a copy into a ReportBuilder and a debug string. Fields
 * compared with plain equals must be non-null, or equals and hashCode throw. The null-checked
 * fields in both methods are firebaseInstallationId, firebaseAuthenticationToken,
 * appQualitySessionId, session, ndkPayload and appExitInfo.
 */
package unnamed;

public final class CrashReport extends ReportBase {

    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    /**
     * May be null; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    /**
     * session, ndkPayload and appExitInfo may each be null under the same rules as the nullable
     * strings.
     */
    public final Session session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    public CrashReport(String sdkVersion, String gmpAppId, int platform,
                              String installationUuid, String firebaseInstallationId,
                              String firebaseAuthenticationToken, String appQualitySessionId,
                              String buildVersion, String displayVersion,
                              Session session, NdkPayload ndkPayload, AppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    /**
     * Copies every field into a new ReportBuilder by reference, so nested session, payload and
     * exit objects are shared with this report, not duplicated. setFlags is the one builder value
     * not taken from a field.
     */
    public final ReportBuilder toBuilder() {
        ReportBuilder builder = new ReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        builder.setFlags = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReportBase) {
            // From this point the other object is read as a CrashReport. Each test below must pass
            // in turn, and the first mismatch falls through to false.
            CrashReport that = (CrashReport) ((ReportBase) o);
            if (this.sdkVersion.equals(that.sdkVersion)
                    && this.gmpAppId.equals(that.gmpAppId)
                    && this.platform == that.platform
                    && this.installationUuid.equals(that.installationUuid)) {
                String otherInstallationId = that.firebaseInstallationId;
                String installationId = this.firebaseInstallationId;
                // Nullable strings are equal when both are null; otherwise String.equals decides.
                // For example, null and "" differ.
                if (installationId == null ? otherInstallationId == null : installationId.equals(otherInstallationId)) {
                    String otherAuthToken = that.firebaseAuthenticationToken;
                    String authToken = this.firebaseAuthenticationToken;
                    if (authToken == null ? otherAuthToken == null : authToken.equals(otherAuthToken)) {
                        String otherSessionId = that.appQualitySessionId;
                        String sessionId = this.appQualitySessionId;
                        if ((sessionId == null ? otherSessionId == null : sessionId.equals(otherSessionId))
                                && this.buildVersion.equals(that.buildVersion)
                                && this.displayVersion.equals(that.displayVersion)) {
                            Session session = that.session;
                            Session session2 = this.session;
                            if (session2 == null ? session == null : session2.equals(session)) {
                                NdkPayload ndkPayload = that.ndkPayload;
                                NdkPayload ndkPayload2 = this.ndkPayload;
                                if ((ndkPayload2 == null ? ndkPayload == null : ndkPayload2.equals(ndkPayload))) {
                                    AppExitInfo appExitInfo = that.appExitInfo;
                                    AppExitInfo appExitInfo2 = this.appExitInfo;
                                    // The last nullable field decides the result directly: two
                                    // nulls, or equal objects, return true.
                                    if (appExitInfo2 == null) {
                                        if (appExitInfo == null) {
                                            return true;
                                        }
                                    } else if (appExitInfo2.equals(appExitInfo)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in the same order as equals, using h = (h ^ fieldHash) * 1000003,
        // starting from sdkVersion.hashCode() ^ 1000003. platform is mixed in as its raw int, and
        // the products wrap silently as int arithmetic does.
        int hash = (((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode())
                * 1000003)
                ^ this.platform)
                * 1000003)
                ^ this.installationUuid.hashCode())
                * 1000003;

        String installationId = this.firebaseInstallationId;
        // A null field contributes 0 before the multiply, which keeps the hash consistent with the
        // null-equals-null rule in equals.
        int hash1 = (hash ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;

        String authToken = this.firebaseAuthenticationToken;
        int hash2 = (hash1 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;

        String sessionId = this.appQualitySessionId;
        int hash3 = (((((hash2 ^ (sessionId == null ? 0 : sessionId.hashCode())) * 1000003)
                ^ this.buildVersion.hashCode())
                * 1000003)
                ^ this.displayVersion.hashCode())
                * 1000003;

        Session session = this.session;
        int hash4 = (hash3 ^ (session == null ? 0 : session.hashCode())) * 1000003;

        NdkPayload ndkPayload = this.ndkPayload;
        int hash5 = (hash4 ^ (ndkPayload == null ? 0 : ndkPayload.hashCode())) * 1000003;

        AppExitInfo appExitInfo = this.appExitInfo;
        // The last field is XORed without a final multiply.
        return hash5 ^ (appExitInfo != null ? appExitInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels every field by name in declaration order under the prefix CrashlyticsReport. Null
        // fields print as "null" through string concatenation.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion
                + ", gmpAppId=" + this.gmpAppId
                + ", platform=" + this.platform
                + ", installationUuid=" + this.installationUuid
                + ", firebaseInstallationId=" + this.firebaseInstallationId
                + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken
                + ", appQualitySessionId=" + this.appQualitySessionId
                + ", buildVersion=" + this.buildVersion
                + ", displayVersion=" + this.displayVersion
                + ", session=" + this.session
                + ", ndkPayload=" + this.ndkPayload
                + ", appExitInfo=" + this.appExitInfo
                + "}";
    }
}
