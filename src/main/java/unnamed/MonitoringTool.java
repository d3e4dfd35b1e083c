/*
 * Enum of three monitoring tool constants, with no fields or behavior.
 */
package unnamed;

public enum MonitoringTool {
   CRASHLYTICS,
   PERFORMANCE,
   MATT_SAYS_HI;
}
