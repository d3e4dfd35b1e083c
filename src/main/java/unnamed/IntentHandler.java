/*
 * Handles an Intent together with an int request code.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent, int requestCode);
}
