package unnamed;

import java.util.concurrent.Callable;

public final class ScanHelper {
    /** Runs a scan; lost access gives PERMISSION_REQUIRED and any other error UNAVAILABLE. */
    public static ScanResult runCatching(Callable<ScanResult> scan) {
        try {
            return scan.call();
        } catch (SecurityException e) {
            return new ScanFailure(LocationState.PERMISSION_REQUIRED);
        } catch (Exception e) {
            return new ScanFailure(LocationState.UNAVAILABLE);
        }
    }
}
