/*
 * Application class that obtains the app-wide components through a Hilt component manager. On
 * creation it applies the saved crash-reporting choice, registers two notification channels and
 * starts the billing connection. onCreate calls initialize, which fetches the components only once
 * and then runs the platform onCreate. The compareAndSet flags on the components and on the
 * billing repository make the channel and billing setup run only for the first caller on each.
 * generatedComponent exposes the same manager's component for Hilt lookups.
 */
package com.telrodor.recorder;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.provider.Settings;

import bin.ghost.gho;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AppComponentSupplier;
import unnamed.AppComponents;
import unnamed.ApplicationComponentImpl;
import unnamed.BillingRepository;
import unnamed.ErrorReporter;
import unnamed.MyAppInjector;
import unnamed.PreferenceStore;

public class MyApp extends Application implements GeneratedComponentManager<Object> {

    /**
     * Null until initialize has run. While it stays null, onCreate skips channel and billing
     * setup.
     */
    public AppComponents appComponents;
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new AppComponentSupplier(this)
    );

    static {System.loadLibrary("yrf"); gho.z(true);}

    /**
     * The injected guard makes the component fetch happen at most once, but super.onCreate runs on
     * every call.
     */
    public final void initialize() {
        if (!injected) {
            injected = true;
            // The manager's generated component is cast to its implementation, whose provider
            // yields the AppComponents.
            appComponents = (AppComponents) ((ApplicationComponentImpl) (MyAppInjector) componentManager.generatedComponent())
                    .appComponentsProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        initialize();
        // The saved crash-reporting choice reaches the reporter at each start; on until turned off.
        ErrorReporter.getInstance().setCollectionEnabled(
                PreferenceStore.getPreferences(this).getBoolean("crash_reporting_enabled", true));

        AppComponents components = this.appComponents;
        // Only the first caller that flips the flag from false to true creates channels and
        // connects billing.
        if (components != null && components.initialized.compareAndSet(false, true)) {
            Context context = components.context;
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            if (notificationManager != null) {
                // Making an attempt to not duplicate channels
                if (notificationManager.getNotificationChannel("default") == null) {
                    // IMPORTANCE_LOW shows the channel's notifications without sound.
                    NotificationChannel defaultChannel = new NotificationChannel(
                            "default",
                            context.getString(R.string.notification_channel_default),
                            NotificationManager.IMPORTANCE_LOW
                    );
                    notificationManager.createNotificationChannel(defaultChannel);
                }
                if (notificationManager.getNotificationChannel("recording_problems") == null) {
                    // IMPORTANCE_HIGH, with the default notification sound played under
                    // notification usage.
                    NotificationChannel errors = new NotificationChannel(
                            "recording_problems",
                            context.getString(R.string.notification_channel_recording_problems),
                            NotificationManager.IMPORTANCE_HIGH
                    );
                    errors.setSound(
                            Settings.System.DEFAULT_NOTIFICATION_URI,
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build()
                    );
                    notificationManager.createNotificationChannel(errors);
                }
            }

            BillingRepository billing = components.billingManager.repository;
            // Connects only if the repository's own flag was still false, independently of the
            // components flag above.
            if (billing.initialized.compareAndSet(false, true)) {
                billing.connect();
            }
        }
    }
}
