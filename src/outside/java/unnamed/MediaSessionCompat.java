/*
 * Wraps a platform MediaSession. The constructor finds a media-button receiver, builds the session
 * implementation for the running API level, installs a default callback on the current or main
 * looper and creates a controller from the session token. The setters store compat values on the
 * implementation and convert them to platform objects, caching each converted object on its compat
 * source so later sets reuse it. setPlaybackState also notifies the controller callbacks
 * registered on the implementation, under its lock, before updating the session.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.Rating;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MediaSessionCompat
{
    public final MediaSessionImpl impl;
    public final SessionController controller;
    
    public MediaSessionCompat(final Context context, final String str, ComponentName value, PendingIntent pendingIntent, final Bundle bundle) {
        // An empty or null tag fails through ErrorLog.fail, and if fail returns, throw null raises
        // a NullPointerException.
        final boolean empty = TextUtils.isEmpty(str);
        ComponentName resolved = null;
        if (empty) {
            ErrorLog.fail("tag must not be null or empty");
            throw null;
        }
        // Without an explicit component, the package's MEDIA_BUTTON receivers are queried; only a
        // single match is used, and zero or several matches leave the receiver null.
        if (value == null) {
            final int flags = MediaButtonSupport.flags;
            final Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
            intent.setPackage(context.getPackageName());
            final List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (queryBroadcastReceivers.size() == 1) {
                final ResolveInfo resolveInfo = queryBroadcastReceivers.get(0);
                final ActivityInfo activityInfo = resolveInfo.activityInfo;
                resolved = new ComponentName(activityInfo.packageName, activityInfo.name);
            }
            else if (queryBroadcastReceivers.size() > 1) {
                SideEffects.logWarning("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
            }
            value = resolved;
            if (value == null) {
                SideEffects.logInfo("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            }
        }
        // A pending intent is built only when a receiver is known and the caller gave none.
        if (value != null && pendingIntent == null) {
            final Intent intent2 = new Intent("android.intent.action.MEDIA_BUTTON");
            intent2.setComponent(value);
            int n;
            // From API 31 the flags are 33554432, which is PendingIntent.FLAG_MUTABLE; lower
            // levels pass no flags.
            if (Build.VERSION.SDK_INT >= 31) {
                n = 33554432;
            }
            else {
                n = 0;
            }
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent2, n);
        }
        final MediaSessionImpl session;
        // API level 37 and above use MediaSessionImplApi37, and lower levels use the base
        // implementation.
        if (Build.VERSION.SDK_INT >= 37) {
            session = new MediaSessionImplApi37(context, str, bundle);
            this.impl = session;
        }
        else {
            session = new MediaSessionImpl(context, str, bundle);
            this.impl = session;
        }
        // The callback handler runs on the calling thread's looper, or on the main looper if that
        // thread has none.
        final Looper myLooper = Looper.myLooper();
        final Handler handler = new Handler(myLooper == null ? Looper.getMainLooper() : myLooper);
        // setCallback reads impl, so the implementation must be assigned before this call.
        this.setCallback(new DefaultSessionCallback(), handler);
        // pendingIntent may still be null here when no receiver was resolved.
        session.session.setMediaButtonReceiver(pendingIntent);
        this.controller = new SessionController(context, session.token);
    }
    
    public final ControllerUserInfo getRemoteUserInfo() {
        final MediaSessionManager.RemoteUserInfo controllerInfo = this.impl.session.getCurrentControllerInfo();
        return new ControllerUserInfo(controllerInfo);
    }
    
    public final void setCallback(final SessionCallback callback, final Handler handler) {
        final MediaSessionImpl impl = this.impl;
        // Locks the implementation and then the callback, in that order, so the callback's session
        // reference and handler change together.
        synchronized (impl.lock) {
            impl.callback = callback;
            impl.session.setCallback(callback.platformCallback, handler);
            synchronized (callback.lock) {
                // The callback keeps only a weak reference to the session implementation.
                callback.sessionRef = new WeakReference<>(impl);
                final Handler previous = callback.handler;
                // Pending messages of a previously installed handler are dropped before a new
                // CallbackHandler on the given looper replaces it.
                if (previous != null) {
                    previous.removeCallbacksAndMessages(null);
                }
                callback.handler = new CallbackHandler(callback, handler.getLooper());
            }
        }
    }
    
    public final void setMetadata(final MetadataCompat value) {
        final MediaSessionImpl impl = this.impl;
        impl.metadata = value;
        final MediaSession session = impl.session;
        final Bundle extras = value.extras;
        MediaMetadata f = value.platformMetadata;
        // Conversion happens once per MetadataCompat, and the built MediaMetadata is stored back
        // on value.
        if (f == null) {
            final MediaMetadata.Builder builder = new MediaMetadata.Builder();
            try {
                for (final String s : extras.keySet()) {
                    // Known keys use their declared type, with 0 long, 1 text, 2 bitmap and 3
                    // rating; unknown keys get -1.
                    Integer type = (Integer) MetadataCompat.KEY_TYPES.get(s);
                    if (type == null) {
                        type = -1;
                    }
                    final int intValue = type;
                    if (intValue == 0) {
                        builder.putLong(s, extras.getLong(s));
                    }
                    else if (intValue == 1) {
                        builder.putText(s, extras.getCharSequence(s));
                    }
                    else if (intValue == 2) {
                        builder.putBitmap(s, (Bitmap) extras.getParcelable(s));
                    }
                    else if (intValue == 3) {
                        builder.putRating(s, (Rating) extras.getParcelable(s));
                    }
                    else {
                        // For unknown keys a Long is stored as long, a CharSequence or null as
                        // text, and any other type is skipped.
                        final Object entry = extras.get(s);
                        if (entry != null && !(entry instanceof CharSequence)) {
                            if (entry instanceof Long) {
                                builder.putLong(s, (Long) entry);
                            }
                            continue;
                        }
                        builder.putText(s, (CharSequence) entry);
                    }
                }
            }
            catch (final RuntimeException ex) {
                // A conversion failure is logged, and the metadata built so far is still set and
                // cached.
                SideEffects.logFailure("MediaMetadata", "Failed to convert MediaMetadataCompat to MediaMetadata", ex);
            }
            f = builder.build();
            value.platformMetadata = f;
        }
        session.setMetadata(f);
    }
    
    public final void setPlaybackState(final PlaybackStateCompat value) {
        final MediaSessionImpl impl = this.impl;
        impl.playbackState = value;
        synchronized (impl.lock) {
            // beginBroadcast returns the callback count, so n starts at the last index and walks
            // down to 0; with three callbacks it visits 2, 1 and 0.
            int n = impl.controllerCallbacks.beginBroadcast() - 1;
            final RemoteCallbackList callbacks = impl.controllerCallbacks;
            while (n >= 0) {
                final ControllerCallback callback = (ControllerCallback) callbacks.getBroadcastItem(n);
                try {
                    callback.onPlaybackStateChanged(value);
                }
                catch (final RemoteException | SecurityException ex) {
                    // A callback that is gone or refuses the call is logged, and the broadcast
                    // continues with the rest.
                    SideEffects.logError("MediaSessionCompat", "Dead object in setPlaybackState.", ex);
                }
                --n;
            }
            // finishBroadcast must follow each beginBroadcast, and holding the lock keeps two
            // broadcasts from overlapping.
            callbacks.finishBroadcast();
        }
        final MediaSession session = impl.session;
        PlaybackState p = value.platformState;
        // The platform PlaybackState is built once per compat state and cached on it.
        if (p == null) {
            final PlaybackState.Builder builder = new PlaybackState.Builder();
            builder.setState(value.state, value.position, value.speed, value.updateTime);
            builder.setBufferedPosition(value.bufferedPosition);
            builder.setActions(value.actions);
            builder.setErrorMessage(value.errorMessage);
            for (final CustomActionCompat customAction : (List<CustomActionCompat>) value.customActions) {
                PlaybackState.CustomAction action = customAction.platformAction;
                // A custom action without a platform form is built here on each conversion.
                if (action == null) {
                    final PlaybackState.CustomAction.Builder actionBuilder = new PlaybackState.CustomAction.Builder(customAction.action, customAction.name, customAction.icon);
                    actionBuilder.setExtras(customAction.extras);
                    action = actionBuilder.build();
                }
                if (action != null) {
                    builder.addCustomAction(action);
                }
            }
            builder.setActiveQueueItemId(value.activeItemId);
            builder.setExtras(value.extras);
            p = builder.build();
            value.platformState = p;
        }
        session.setPlaybackState(p);
    }
    
    public final void setQueue(final ArrayList list) {
        int index = 0;
        if (list != null) {
            final HashSet set = new HashSet();
            final int size = list.size();
            int i = 0;
            while (i < size) {
                final Object item = list.get(i);
                i++;
                final long id = ((QueueItemCompat) item).queueId;
                // Duplicate queue ids are only logged with an IllegalArgumentException, and the
                // queue is still set.
                if (set.contains(id)) {
                    SideEffects.logError("MediaSessionCompat", "Found duplicate queue id: " + id, new IllegalArgumentException("id of each queue item should be unique"));
                }
                set.add(id);
            }
        }
        final MediaSessionImpl impl = this.impl;
        final MediaSession session = impl.session;
        // A null list clears the session's queue.
        impl.queue = list;
        if (list == null) {
            session.setQueue(null);
            return;
        }
        final ArrayList<MediaSession.QueueItem> list2 = new ArrayList<>(list.size());
        final int size = list.size();
        while (index < size) {
            final Object item = list.get(index);
            index++;
            final QueueItemCompat queueItem = (QueueItemCompat) item;
            MediaSession.QueueItem g = queueItem.platformItem;
            // Each QueueItemCompat converts its description once and caches the platform QueueItem
            // for later calls.
            if (g == null) {
                final MediaDescription description = queueItem.description.toMediaDescription();
                g = queueItem.platformItem = new MediaSession.QueueItem(description, queueItem.queueId);
            }
            list2.add(g);
        }
        session.setQueue(list2);
    }
}
