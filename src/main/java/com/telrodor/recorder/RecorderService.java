/*
 * Runs microphone recording as a started foreground service. onCreate first moves the service to
 * the foreground; if that throws SecurityException it reports whether RECORD_AUDIO is granted and
 * sets startupFailed, and nothing else is built. Otherwise it reads recording settings from
 * preferences, builds the recorder, may register a call-state listener, and creates a wake lock
 * and an audio-priority worker thread. onStartCommand passes each start id to that worker,
 * silences the ringer in silent mode and takes the wake lock, and onDestroy undoes each of these
 * steps.
 */
package com.telrodor.recorder;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import unnamed.CallPauseCallback;
import unnamed.CallPauseListener;
import unnamed.CallbackRegistration;
import unnamed.CallbackUnregistration;
import unnamed.ErrorReporter;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PermissionCompat;
import unnamed.PreferenceStore;
import unnamed.RecorderService2;
import unnamed.RecordingState;
import unnamed.ReportValueTask;
import unnamed.ReporterCore;
import unnamed.SilenceCallback;
import unnamed.WorkerHandler;

public class RecorderService extends Service {
    private static final String TAG = "SmartRecorder";
    /**
     * Set only after the foreground start succeeds, and cleared in onDestroy only while it still
     * points to this object, so a newer service is never cleared by an older one.
     */
    public static volatile RecorderService instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RecordingState stateHolder = new RecordingState();

    // Phone call receiver & controller
    public CallPauseListener phoneStateListener;
    /**
     * Exactly one of phoneStateListener and callStateCallback is created in onCreate: the listener
     * below Android S, the callback from S on.
     */
    public CallPauseCallback callStateCallback;

    public TelephonyManager telephonyManager;
    /**
     * Set only on a successful registration, so onDestroy unregisters only what was registered.
     */
    public boolean callPauseRegistered = false;

    // Device & service volume controller
    public boolean silentMode;
    /**
     * RINGER_MODE_SILENT is 0, and onDestroy restores only values above 0, so with nothing saved
     * the ringer is left as it is.
     */
    public int savedRingerMode = AudioManager.RINGER_MODE_SILENT;
    public AudioManager audioManager;

    public PowerManager.WakeLock screenWakeLock;

    public PowerManager.WakeLock recordingWakeLock;

    public volatile RecorderService2 recorder;

    public WorkerHandler workerHandler;

    public boolean startupFailed;

    public RecorderService() {
        stateHolder.lastTimestamp = -30000L;
    }

    /**
     * Also cancels the notification posted under id 374657. The field is nulled before release, so
     * a second call finds null and returns; the isHeld check skips release on an unheld lock, and
     * runtime failures are only logged.
     */
    public final void releaseScreenWakeLock() {
        new NotificationHelper(this).manager.cancel(null, 374657);
        PowerManager.WakeLock wakeLock = screenWakeLock;
        screenWakeLock = null;
        if (wakeLock == null) {
            return;
        }
        try {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot release microphone signal screen wake lock", e);
        }
    }

    /**
     * Opens RecorderActivity on tab 0. SINGLE_TOP with CLEAR_TOP reuses a running instance instead
     * of stacking a new one, and NEW_TASK is needed because the start comes from the application
     * context.
     */
    public final PendingIntent createContentIntent() {
        Intent intent = new Intent(getApplicationContext(), RecorderActivity.class);

        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra("extra_selected_tab", 0);
        intent
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return PendingIntent.getActivity(
                getApplicationContext(),
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * startForeground may throw SecurityException, and onCreate catches it to mark the startup as
     * failed.
     */
    public final void showForegroundNotification() {
        // Create the notification
        NotificationBuilder builder = new NotificationBuilder(this, "default");
        builder.contentTitle = NotificationBuilder.limitLength(getText(R.string.msg_state_rec));
        builder.contentText = NotificationBuilder.limitLength(getText(R.string.notification_message));
        builder.category = "service";
        builder.setFlag(2, true); // Ongoing
        builder.showWhen = false;
        builder.visibility = 1; // Public visibility in lockscreen
        builder.notification.icon = R.drawable.ic_notification_record;
        builder.color = getResources().getColor(R.color.accent, getTheme());
        builder.contentIntent = createContentIntent();
        builder.foregroundServiceBehavior = 1;
        Notification notification = builder.build();

        // Move the service into the foreground
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startForeground(374656, notification);
        } else {
            // From Android R on, the microphone type is declared explicitly for this foreground
            // service.
            startForeground(
                    374656,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            );
        }
    }

    /**
     * A null token removes every pending callback and message on the main handler, so no queued
     * work runs after a stop.
     */
    public final void stopRecording() {
        stateHolder.active = false;
        stateHolder.stopRequested = true; // <-- stop() was called
        mainHandler.removeCallbacksAndMessages(null);
        releaseScreenWakeLock();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    @Override
    public final void onCreate() {
        // The foreground start comes first, before any other setup, so a rejection leaves nothing
        // to release.
        try {
            showForegroundNotification();
        } catch (SecurityException e) {
            startupFailed = true;
            Log.e(TAG, "Microphone foreground service startup rejected", e);
            ErrorReporter reporter = ErrorReporter.getInstance();
            boolean recordAudioGranted =
                    PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            ReporterCore core = reporter.core;
            String value = Boolean.toString(recordAudioGranted);
            // Whether RECORD_AUDIO is granted is reported as a string on the reporter's common
            // worker pool, before the exception itself is recorded.
            core.workers.common.submit(new ReportValueTask(core, value));
            reporter.recordException(e);
            // Returning here leaves recorder, workerHandler and the wake lock null, and
            // startupFailed makes the other lifecycle methods skip them.
            return;
        }

        instance = this;

        SharedPreferences prefs = PreferenceStore.getPreferences(getApplicationContext());

        int samplingRate;
        try {
            // The rate is stored as a string: "44100" gives 44100, a missing key gives "8000", and
            // any text that is not a number also falls back to 8000.
            samplingRate = Integer.parseInt(prefs.getString("rec_frequency", "8000"));
        } catch (NumberFormatException e) {
            samplingRate = 8000;
            Log.e(TAG, "Cannot parse an rec_frequency value from shared preferences. Using default: " + samplingRate, e);
        }

        int channelConfig = prefs.getInt("channel_config", 1);
        int encoding = prefs.getInt("encoding", 2);
        // The stored int is narrowed to short, so values outside the short range wrap, e.g. 65536
        // becomes 0.
        short format = (short)prefs.getInt("recording_mode", 0);
        boolean isAutomaticGainControlOn = prefs.getBoolean("device_agc", true);
        float micGain = prefs.getFloat("mic_gain", 1.0F);
        float skipSilenceThreshold = prefs.getFloat("skip_silence_manual_level", 0.35F);

        recorder
                = new RecorderService2(samplingRate, channelConfig, encoding, format, isAutomaticGainControlOn, micGain, getApplicationContext());
        recorder.threshold = skipSilenceThreshold;

        RecorderService2 currentRecorder = recorder;
        SilenceCallback silenceCallback = new SilenceCallback(this, currentRecorder);
        // Set under the recorder's lock, the same lock onDestroy takes to clear it.
        synchronized (currentRecorder.lock) {
            currentRecorder.silenceCallback = silenceCallback;
        }

        {
            // Initialize call pause listener
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Pre-S
                phoneStateListener = new CallPauseListener(this);
            } else {
                // S+
                callStateCallback = new CallPauseCallback(this);
            }
        }

        // The setting counts only if permitted: below S it is used as stored; from S on, it is
        // kept only when READ_PHONE_STATE is granted, so true with a denied permission becomes
        // false.
        boolean callPauseEnabled = prefs.getBoolean("call_pause_rec", false);
        if (callPauseEnabled) {
            callPauseEnabled = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                callPauseEnabled = true;
            } else {
                callPauseEnabled = PermissionCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            }
        }

        // Set up the telephony listener registration. Start registration - conditional on
        // "call_pause_rec" setting
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The registered flag prevents a second registration of the same listener.
        if(telephonyManager != null && callPauseEnabled && !callPauseRegistered) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                callPauseRegistered = true;
            } else {
                if (PermissionCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    CallbackRegistration.register(
                            telephonyManager,
                            getMainExecutor(),
                            callStateCallback
                    );
                    callPauseRegistered = true;
                }
            }
        }

        // Setup system audio manager
        audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);

        silentMode = prefs.getBoolean("silent_mode", false);

        if (silentMode) {
            // Check notification policy permission
            NotificationManager notificationManager
                    = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            // Without notification policy access the ringer cannot be set to silent, so the
            // setting is removed from preferences and stays off.
            if(notificationManager == null
                    || !notificationManager.isNotificationPolicyAccessGranted()) {
                prefs.edit().remove("silent_mode").apply();
                silentMode = false;
            }
        }

        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        recordingWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SmartRecorder:RecordingService");
        // Not reference counted, so the acquire on each start command is undone by the single
        // release in onDestroy.
        recordingWakeLock.setReferenceCounted(false);

        // Start commands are handled on this thread at urgent audio priority rather than on the
        // main thread.
        HandlerThread thread
                = new HandlerThread(TAG + "Service", Process.THREAD_PRIORITY_URGENT_AUDIO);

        thread.start();

        workerHandler = new WorkerHandler(this, thread.getLooper());
    }

    @Override
    public final void onDestroy() {
        // The recorder, wake lock, worker and listeners were never created, so only the superclass
        // is called.
        if (startupFailed) {
            // Startup was rejected, so there is nothing to release
            super.onDestroy();
            return;
        }

        stopRecording();

        RecorderService2 currentRecorder = recorder;
        if (currentRecorder != null) {
            // Detaches the callback under the same lock used to set it in onCreate.
            synchronized (currentRecorder.lock) {
                currentRecorder.silenceCallback = null;
            }
        }

        // Restores the mode saved by onStartCommand, e.g. normal (2) saved before silencing is set
        // back to 2.
        if(audioManager != null && savedRingerMode > 0) {
            audioManager.setRingerMode(savedRingerMode);
        }

        if (recordingWakeLock.isHeld()) {
            recordingWakeLock.release();
        }

        {
            // Unregister call pause callback
            if (callPauseRegistered && telephonyManager != null) {
                // Unregisters through the same API level branch that was used for registration.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                } else {
                    CallbackUnregistration.unregister(telephonyManager, callStateCallback);
                }
            }
        }

        // Clear notifications.
        Context applicationContext = getApplicationContext();
        // Clears all of this app's notifications, the foreground one included.
        new NotificationHelper(applicationContext).manager.cancelAll();

        if (workerHandler != null) {
            // quitSafely lets messages already queued run before the worker looper stops.
            workerHandler.getLooper().quitSafely();
        }

        recorder = null;

        if (instance == this) {
            instance = null;
        }

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A service whose startup was rejected stops itself for this start id and asks not to be
        // restarted.
        if (startupFailed) {
            stopSelf(startId);
            return Service.START_NOT_STICKY;
        }

        // The start id travels in arg1, so the worker can handle each start request on its own
        // thread.
        Message msg = workerHandler.obtainMessage();
        msg.arg1 = startId;
        workerHandler.sendMessage(msg);

        if (silentMode) {
            if (audioManager != null) {
                int currentRingerMode = audioManager.getRingerMode();
                // Only a non-silent mode is saved: after a first start saves normal (2), a second
                // start reads silent (0) and keeps the 2.
                if (currentRingerMode != AudioManager.RINGER_MODE_SILENT) {
                    savedRingerMode = currentRingerMode;
                }
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            }
        }

        // Acquired with no timeout; it is held until onDestroy.
        recordingWakeLock.acquire();

        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
