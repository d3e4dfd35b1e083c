/*
 * The scan result for a folder that is still being checked, shared as INSTANCE.
 */
package unnamed;

public final class ScanChecking implements ScanResult {
    public static final ScanChecking INSTANCE = new ScanChecking();
}
