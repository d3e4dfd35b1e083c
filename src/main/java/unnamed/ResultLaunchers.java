/*
 * Hands a contract and a result callback to Compose's rememberLauncherForActivityResult and wraps
 * the launcher it returns in ResultLauncher.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** rememberLauncherForActivityResult of a contract and a result callback (a Function1). */
public final class ResultLaunchers {
    @SuppressWarnings("unchecked")
    public static ResultLauncher remember(Object contract, Object onResult, ComposeScope composer) {
        // The contract must be an ActivityResultContract and the callback a Function1, or the
        // casts throw; the changed flags go in as 0.
        return new ResultLauncher(ActivityResultRegistryKt.rememberLauncherForActivityResult((ActivityResultContract<Object, Object>) contract,
                (Function1<Object, Unit>) onResult, composer.real, 0));
    }
}
