/*
 * Reads the app's manifest meta-data once at construction and answers three session settings from
 * it: the enabled flag, the sampling rate and the restart timeout in seconds. Each getter returns
 * null when its key is absent, and c does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class SessionsMetaDataSettings implements fk8 {
    public final Bundle metaData;

    public SessionsMetaDataSettings(Context context) {
        try {
            context.getClass();
            // Flag 128 is PackageManager.GET_META_DATA. When there is no meta-data, Bundle.EMPTY
            // is used, so every getter returns null.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable th) {
            // Any failure, including the checked NameNotFoundException, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Boolean a() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            // A key that holds a value of another type reads as false here, as 0.0 for the rate
            // and as 0 for the timeout.
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Double b() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public final Object c(sn1 continuation) {
        return x9a.a;
    }

    @Override
    public final sm2 d() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return new sm2(DurationConverter.convert(bundle.getInt("firebase_sessions_sessions_restart_timeout"), wm2.SECONDS));
        }
        return null;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
