/*
 * Runnable that stores a request code, a handler and an Intent at construction, and on run passes
 * the Intent and code to the handler's handle method.
 */
package unnamed;

import android.content.Intent;

public final class IntentDispatcher implements Runnable {
    public final IntentHandler handler;
    public final Intent intent;
    public final int requestCode;

    public IntentDispatcher(int requestCode,IntentHandler handler, Intent intent) {
        this.handler = handler;
        this.intent = intent;
        this.requestCode = requestCode;
    }
    @Override
    public final void run() {
        this.handler.handle(this.intent,requestCode);
    }

}
