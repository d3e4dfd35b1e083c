package unnamed;

/** The outcome of a folder scan: ScanSuccess, ScanChecking or ScanFailure. */
public interface ScanResult {
}
