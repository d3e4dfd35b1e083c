/*
 * Forwards to ContextCompat.checkSelfPermission, which returns PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
