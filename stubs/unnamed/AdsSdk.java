// Stand-in for the User Messaging Platform's consent SDK (not served here): one per app, holding
// the consent information (see ConsentInfo).
package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdsSdk {
    private static AdsSdk instance;
    public final Lazy consent = LazyKt.lazy(ConsentInfo::new);

    public static synchronized AdsSdk get(Context context) {
        if (instance == null) {
            instance = new AdsSdk();
        }
        return instance;
    }
}
