/*
 * A scan result that carries the LocationState which stopped the scan.
 */
package unnamed;

public final class ScanFailure implements ScanResult {
    public final LocationState state;

    public ScanFailure(LocationState state) {
        this.state = state;
    }
}
