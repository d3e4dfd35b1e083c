/*
 * Makes sure the service's notification manager holds a controller for the session. If none is
 * registered, it builds a controller connection whose hints mark it as the notification
 * controller, posts the connect step to the main looper, records the pending future and attaches a
 * ready callback on the manager's executor. Whether or not a controller was added, it then points
 * the session implementation at the service.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import java.util.HashMap;

/**
 * Connects a notification controller to the session unless one is registered
 * already, then binds the session to the given {@code MediaSessionService}.
 */
public final class NotificationSetupTask implements Runnable {
    public final MediaSessionService service;
    public final MediaSessionRegistry request;

    public NotificationSetupTask(MediaSessionService service, MediaSessionRegistry request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        final var session = request;
        final var impl = session.impl;
        int n = MediaSessionService.n;
        final var service = this.service;
        LoaderWrapper loader = null;
        final var manager = service.f(null);
        final MediaSessionService notificationService = manager.service;
        final HashMap controllers = manager.controllers;

        // The map is keyed by session, so running this again for the same session adds no second
        // controller.
        if (!controllers.containsKey(session)) {
            final var listener = new ControllerListener(manager, notificationService, session);

            final var hints = new Bundle();
            hints.putBoolean("androidx.media3.session.MediaNotificationManager", true);

            final var token = impl.token;
            token.getClass();
            final Bundle empty = Bundle.EMPTY;
            // The main-thread check runs before the controller is built; the connection then uses
            // the main looper for its callbacks.
            Utils.checkMainThread();
            final var connectionHints = new Bundle(hints);
            final Looper mainLooper = Looper.getMainLooper();
            mainLooper.getClass();
            final var future = new ControllerFuture(mainLooper);
            // Only legacy tokens get a loader, built from the notification service; other tokens
            // pass a null loader.
            if (token.info.isLegacy()) {
                final var defaultLoader = new DefaultLoader(notificationService);
                final var cachingLoader = new CachingLoader(defaultLoader);
                loader = new LoaderWrapper(cachingLoader);
            }
            final var connection = new ControllerConnection(
                    notificationService, token, connectionHints, listener, mainLooper, future, loader);
            Utils.postOrRun(new Handler(mainLooper), new ConnectTask(future, connection));
            // The entry is stored right after the connect step is posted, so a second call sees
            // the session as registered before the connection completes.
            controllers.put(session, new ControllerEntry(future));
            // The ready task runs on the manager's executor once the future completes.
            future.addListener(new ControllerReadyTask(manager, future, listener, session), manager.executor);
        }

        // This is set even when a controller already existed, so afterwards the session refers to
        // this service.
        impl.serviceRef = new ServiceReference(service);
    }
}
