package unnamed;

import java.io.File;

/**
 * Holds a Crashlytics report along with the session ID and the associated report file.
 */
public final class ReportWithSessionId {

  /**
   * The Crashlytics report.
   */
  public final CrashlyticsReport report;

  /**
   * The session ID associated with the report.
   */
  public final String sessionId;

  /**
   * The file containing the report data.
   */
  public final File reportFile;

  /**
   * Constructs a new instance of {@code ReportWithSessionId}.
   *
   * @param report   The Crashlytics report.
   * @param sessionId The session ID associated with the report. Must not be null.
   * @param file      The file containing the report data.
   */
  public ReportWithSessionId(CrashlyticsReport report, String sessionId, File file) {
    this.report = report;
    if (sessionId != null) {
      this.sessionId = sessionId;
      this.reportFile = file;
    } else {
      // A null sessionId is logged first. Then `throw null` raises NullPointerException, so no
      // instance ever holds a null id.
      Logger2.a("Null sessionId");
      throw null;
    }
  }

  /**
   * Checks if the given object is equal to this one.
   *
   * @param obj The object to compare to.
   * @return true if the objects are equal, false otherwise.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // All three fields must match, and each is compared with its own equals.
    if (obj instanceof ReportWithSessionId) {
      ReportWithSessionId that = (ReportWithSessionId) obj;
      if (this.report.equals(that.report) && this.sessionId.equals(that.sessionId) && this.reportFile.equals(that.reportFile)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the hash code for this object.
   *
   * @return The hash code.
   */
  @Override
  public final int hashCode() {
    // Mixes report first, then sessionId, then reportFile, multiplying by 1000003 and XORing at
    // each step. It covers exactly the fields equals compares, so equal objects hash alike.
    return this.reportFile.hashCode() ^ (
            (((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode())
                    * 1000003);
  }

  /**
   * Returns a string representation of this object.
   *
   * @return The string representation.
   */
  @Override
  public final String toString() {
    // The prefix is CrashlyticsReportWithSessionId, not the class name, which matters when
    // searching logs.
    return "CrashlyticsReportWithSessionId{report=" + this.report +
            ", sessionId=" + this.sessionId +
            ", reportFile=" + this.reportFile + "}";
  }
}
