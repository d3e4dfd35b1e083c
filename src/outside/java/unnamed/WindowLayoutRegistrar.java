/*
 * Registers a layout callback on an object reached only through reflection. It builds a
 * java.util.function.Consumer proxy through the stored class loader, and the proxy's handler
 * forwards to the callback. It then calls addWindowLayoutInfoListener with the activity and the
 * proxy. The returned subscription holds the matching remove method, the object and that same
 * proxy. Any failure is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Proxy;

public final class WindowLayoutRegistrar {
    public final ClassLoader loader;

    public WindowLayoutRegistrar(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    public final WindowLayoutSubscription register(final Object obj, TypeToken typeToken, final Activity activity, LayoutCallback layoutCallback) {
        try {
            Object[] arr = new Object[2];
            arr[0] = activity;
            ConsumerHandler handler = new ConsumerHandler(typeToken, layoutCallback);
            final Class[] proxyInterfaces = new Class[1];
            // Consumer is loaded through the stored loader, so the proxy and the method lookups
            // use the same Class object.
            proxyInterfaces[0] = this.loader.loadClass("java.util.function.Consumer");
            final Object newProxyInstance = Proxy.newProxyInstance(this.loader, proxyInterfaces, handler);
            arr[1] = newProxyInstance;
            obj.getClass().getMethod("addWindowLayoutInfoListener", new Class[] { Activity.class, this.loader.loadClass("java.util.function.Consumer") }).invoke(obj, arr);
            // The subscription keeps the exact proxy instance that was added, so the remove method
            // can be given that instance.
            return new WindowLayoutSubscription(obj.getClass().getMethod("removeWindowLayoutInfoListener", new Class[] { this.loader.loadClass("java.util.function.Consumer") }), obj, newProxyInstance);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
