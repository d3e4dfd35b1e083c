/*
 * Drives a list of recordings read from the internal database and plays the selected one with a
 * single MediaPlayer, with share, rename, delete and set-as-sound actions offered from a context
 * menu. Clicking a row moves one shared SeekBarOverlay into that row and calls playItem, which
 * prepares the player and sizes the progress timing. startPlayback and pausePlayback then start or
 * stop two handler runnables that advance the seekbar and the playtime text while the player runs.
 * The fields progress, msPerStep, updateIntervalMs and lastTickTime are shared by the seekbar
 * listener, the ticker and the completion listener. Actions that change a file update the file,
 * the internal database and the Android media index, then call reloadList, which stops playback
 * updates and re-queries the list.
 */
package com.telrodor.recorder;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telrodor.recorder.data.PlayerListAdapter;
import com.telrodor.recorder.data.RecordingSession;
import com.telrodor.recorder.media.MediaIndexer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;

public class PlayerActivity extends ListActivity {
    //UI
    private SeekBarOverlay overlay = new SeekBarOverlay();
    /**
     * The playtime label and seekbar live inside the overlay's container; both stay null until the
     * first successful playItem looks them up and configures the seekbar.
     */
    private TextView playtimeText;
    private SeekBar seekBar;

    //data
    private Cursor cursor;
    private RecordingSession fileDatabase;
    private PlayerListAdapter cursorAdapter;
    private AdView adView;
    private PowerManager.WakeLock wakeLock;
    private FirebaseAnalytics analytics;

    //other
    private Handler handler;
    private MediaPlayer player;
    /**
     * Current position in seekbar steps, 0 to 1000, kept as a float so the ticker can add
     * fractions of a step between redraws.
     */
    private float progress;
    /**
     * Milliseconds of audio per seekbar step, the duration divided by 1000; for a 60000 ms file it
     * is 60.
     */
    private float msPerStep;
    /**
     * Delay between ticker runs: one step's worth of time, clamped to the range 20 to 1000 ms.
     */
    private int updateIntervalMs;
    /**
     * Wall-clock time of the last ticker run, so progress follows the real time that passed rather
     * than the requested handler delay.
     */
    private long lastTickTime;
    /**
     * Context menu info remembered by onContextItemSelected and reused when a later selected item
     * carries no menu info.
     */
    private AdapterView.AdapterContextMenuInfo lastContextMenuInfo;
    /**
     * Read from the launching intent in onCreate; when true, onStart does not build the banner.
     */
    private boolean adFree = false;

    /**
     * Swaps the play/pause icon of the row that currently holds the overlay, with an optional
     * fade-in; does nothing when no row is attached.
     */
    private void setItemIcon(int resId, boolean animate) {
        ViewGroup item = overlay.getAttachedItem();
        if (item != null) {
            ImageView iconView = ((PlayerListAdapter.ViewHolder) item.getTag()).icon;
            iconView.setImageResource(resId);
            if (animate)
                iconView.startAnimation(AnimationUtils.loadAnimation(iconView.getContext(), R.anim.fadein));
        }
    }

    /**
     * Dragging the seekbar pauses playback and updates the playtime text live; releasing it seeks
     * the player and resumes only if it was playing before the drag.
     */
    private void setupSeekBar(SeekBar seekBar) {
        seekBar.setMax(1000);   //seekbar will have 1 decimal precision
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Playing state captured when a drag begins, so the release can restore it after the
            // seek.
            private boolean wasPlaying;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags feed back into the progress field; the ticker's own setProgress
                // calls arrive with fromUser false and are ignored here.
                if (fromUser) {
                    PlayerActivity.this.progress = progress;
                    updatePlaytime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                wasPlaying = player.isPlaying(); //check if is playing
                // Pausing also removes the ticker and playtime runnables, so they cannot move the
                // thumb or the label while the user drags.
                pausePlayback(); //pause playback while changing time
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Here progress is the activity field set during the drag; for example step
                    // 500 of a 60000 ms file gives 500 * 60000 / 1000 = 30000 ms.
                    int currentTimeS = (int) (progress * player.getDuration() / 1000.0f); //position in ms
                    if (currentTimeS == 0) currentTimeS = 1; //never seek to exactly 0

                    // Signed distance of the jump, measured from the paused position before
                    // seeking; a negative value means the user moved backwards.
                    int delta = currentTimeS - player.getCurrentPosition();
                    player.seekTo(currentTimeS); //set position and resume if it was playing
                    if (wasPlaying) startPlayback();

                    //analytics logging
                    Bundle analyticsData = new Bundle();
                    analyticsData.putInt("delta", delta);
                    analyticsData.putInt("new_position", currentTimeS);
                    analyticsData.putInt("max_position", player.getDuration());
                    analytics.logEvent("rewind_by_seekbar", analyticsData);
                }
            }
        });
    }

    /**
     * Selects a row for playback: checks storage and that the file exists, attaches the overlay to
     * the row, prepares the player, resets the progress timing, and either starts playback or
     * shows the play icon. If the player cannot be prepared, the list is reloaded instead, which
     * also detaches the overlay again.
     */
    private void playItem(String filename, RelativeLayout selectedItem, int position, boolean autostart) {
        if (checkStorage(true)) {
            File playingFile = new File(RecordingFiles.getHomeDirectory(getApplicationContext()), filename);  //get file to read
            if (!playingFile.exists()) {  //show missing file dialog
                showMissingFileDialog();
            } else {
                // The overlay is attached only after the existence check, so a row whose file is
                // missing never becomes the current item.
                overlay.attach(selectedItem, position);
                // The lookups run once because the overlay container is created once and reused
                // for every row, so the listener set here carries over.
                if (seekBar == null) {  //check if this is first run, get ui references and setup seekbar
                    playtimeText = (TextView) overlay.getContainer(getApplicationContext()).findViewById(R.id.play_playtime);
                    seekBar = (SeekBar) overlay.getContainer(getApplicationContext()).findViewById(R.id.play_seekbar);
                    setupSeekBar(seekBar);
                }
                preparePlayer(playingFile);   //setup data source on player
                // preparePlayer sets player to null when setDataSource or prepare throws an
                // IOException.
                if (player == null) {   //file could not be prepared
                    reloadList();
                    return;
                }
                // Both values derive from the duration: a 5000 ms file gives 5 ms per step and an
                // interval of 5, raised to 20 below; a 2000000 ms file gives 2000, capped at 1000
                // below.
                msPerStep = player.getDuration() / 1000.0f;  //ms per seekbar step
                updateIntervalMs = player.getDuration() / 1000;
                if (updateIntervalMs < 20) updateIntervalMs = 20;   //minimum update interval
                if (updateIntervalMs > 1000) updateIntervalMs = 1000;   //limit max update interval if file is too long
                // Progress and the seekbar start from zero for the newly prepared file.
                seekBar.setProgress(0);
                progress = 0.0f;
                if (autostart)
                    startPlayback();
                else
                    setItemIcon(R.drawable.btn_player_play, false);
                //analytics logging
                Bundle analyticsData = new Bundle();
                analyticsData.putInt("item_location_id", position);
                analyticsData.putBoolean("auto_start", autostart);
                analyticsData.putInt("total_items", cursorAdapter.getCount());
                analytics.logEvent("select_content", analyticsData);
            }
        }
    }

    //Adds a file entry in android media database and sets it as default sound
    private void setAsDefaultSound(String filename, String title, int mode) {
        // The record describes the file as a wav flagged for ringtone, notification and alarm use,
        // so the same entry serves whichever mode is passed.
        File original = new File(RecordingFiles.getHomeDirectory(getApplicationContext()), filename);      //original file
        ContentValues data = new ContentValues();
        data.put(MediaStore.Audio.Media.DATA, original.getAbsolutePath());
        data.put(MediaStore.MediaColumns.TITLE, title);
        data.put(MediaStore.MediaColumns.SIZE, original.length());
        data.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
        data.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        data.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        data.put(MediaStore.Audio.Media.IS_ALARM, true);
        data.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(original.getAbsolutePath());
        // Removing rows with the same path first keeps repeated calls from piling up duplicate
        // media entries for one file.
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{original.getAbsolutePath()});  //delete previous entry/ies in android media database

        Uri newUri = getContentResolver().insert(uri, data);  //send data to android media database
        // mode is TYPE_RINGTONE, TYPE_NOTIFICATION or TYPE_ALARM, as passed from the context menu.
        RingtoneManager.setActualDefaultRingtoneUri(PlayerActivity.this, mode, newUri);    //set file as default sound
    }

    //rename the file and update android media database and internal database entry
    private void renameFile(String from, String to, boolean play) {
        //remove characters that are illegal in file names
        to = to.replaceAll(("\\||\\\\|\\?|\\*|<|\"|:|>|\\+|\\[|\\]|/|\'"), "");

        // The regex above drops the characters pipe, backslash, ? * < " : > + [ ] / and the
        // apostrophe, so a typed name a:b?.wav becomes ab.wav before any file is touched.
        File original = new File(RecordingFiles.getHomeDirectory(getApplicationContext()), from);
        if (original.exists()) { //determine if file exists
            File newfile = new File(RecordingFiles.getHomeDirectory(getApplicationContext()), to);
            // An existing file with the target name is refused with a dialog rather than
            // overwritten.
            if (newfile.exists()) {
                showErrorDialog(getString(R.string.rename_file_exist_msg));
            } else {
                // The internal database and the media index are updated only after the rename on
                // disk succeeded, so a failed rename leaves both untouched and only shows a toast.
                if (original.renameTo(newfile)) {
                    fileDatabase.open(); //guarantee rw
                    fileDatabase.renameEntry(from, to);  //update internal SQL database
                    MediaIndexer.updatePath(getApplicationContext(), original.getAbsolutePath(), newfile); //update Android media database

                    reloadList(); //immediate visual update
                    // When the rename followed a new recording, the first row is selected after
                    // the reload; playFirstItem waits until the list has laid out a row.
                    if (play) {
                        handler.post(playFirstItem);   //start playback
                        analytics.logEvent("rename_successful", null);
                    }
                } else
                    Toast.makeText(getApplicationContext(), getString(R.string.rename_err_msg), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("SmartVoiceRecorder", "File not found on the storage");
        }
    }

    // !!!! functions !!!!

    private void initAd() {   //initialize ads
        // Builds a banner for the playlist ad unit and adds it to the banner frame; onStop removes
        // it again, so each onStart creates a fresh one.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_id_playlist));
        adView.setAdSize(AdSize.g);
        ((FrameLayout) findViewById(R.id.play_ad_banner)).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a).a();
        adView.loadAd(adRequest);
    }

    /**
     * Reuses one MediaPlayer: the first call creates it and installs the completion and error
     * listeners, later calls reset it before loading the new file. On IOException the player is
     * released and set to null, which callers check.
     */
    private void preparePlayer(File source) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // At the end of the file the UI returns to the start: both runnables stopped, progress
            // and seekbar at zero, the play icon shown and the wake lock released.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {  //Playback finished
                    //Turn off the action listeners
                    handler.removeCallbacks(progressTicker);
                    handler.removeCallbacks(playtimeUpdater);
                    //Reset data
                    progress = 0.0f;
                    seekBar.setProgress(0);
                    updatePlaytime();
                    //Reset UI
                    setItemIcon(R.drawable.btn_player_play, true);

                    //release the wakelock
                    if (wakeLock != null && wakeLock.isHeld())
                        wakeLock.release();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showErrorDialog("Playback Error (code " + what + "," + extra + ")");
                    // Returning false lets MediaPlayer go on to call the completion listener,
                    // which resets the seekbar and releases the wake lock.
                    return false;
                }
            });
        } else {
            // reset returns the existing player to its idle state so that setDataSource can be
            // called again.
            player.reset();
        }

        try {
            player.setDataSource(source.getAbsolutePath());
            // prepare is synchronous, so the duration that playItem reads right after this returns
            // is already known.
            player.prepare();
        } catch (IOException e) {
            Log.e("SmartVoiceRecorder", "Can't start player with this kind of file.", e);
            player.release();
            player = null;
        }

    }

    //Creates a chooser intent to select an application to send the file
    private void shareFile(String filename) {
        Intent sIntent = new Intent(Intent.ACTION_SEND);
        sIntent.setType("audio/wav");
        Uri uri = Uri.parse("file://" + RecordingFiles.getHomeDirectory(getApplicationContext()) + File.separator + filename);
        sIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sIntent, getString(R.string.share_title)));
        analytics.logEvent("share_option", null);
    }

    /**
     * Detaches the banner from its frame; adView is still null when initAd never ran, for instance
     * when adFree is set.
     */
    private void removeAd() {
        FrameLayout holder = (FrameLayout) findViewById(R.id.play_ad_banner);
        if (holder != null)
            holder.removeView(adView);
        if (adView != null) {
            adView.c();
        }
    }

    private void deleteRecording(String filename) {
        File original = new File(RecordingFiles.getHomeDirectory(getApplicationContext()), filename);
        // Database and media index entries are removed only when the file was present and was
        // deleted; the list is reloaded in any case.
        if (original.exists() && original.delete()) {
            deleteFromDatabase(original.getName()); //update internal SQL database
            MediaIndexer.removePath(getApplicationContext().getContentResolver(), original.getAbsolutePath());//remove from android media database
        }
        reloadList(); //update UI
    }

    /**
     * Starts the player only when it exists and is not already playing, then schedules the ticker
     * one interval later and the playtime label at once.
     */
    private void startPlayback() {    //Start playback and updating UI
        if (player != null && !player.isPlaying()) {
            player.start();

            // Stamping lastTickTime here makes the first tick count only the time since playback
            // began, not the time spent paused.
            lastTickTime = System.currentTimeMillis();
            handler.postDelayed(progressTicker, updateIntervalMs);
            handler.post(playtimeUpdater);  // display playtime at position of seekbar
            setItemIcon(R.drawable.btn_player_pause, true);

            // Keep screen on
            if (wakeLock != null  &&  !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Advances progress by elapsed wall-clock time divided by msPerStep: with msPerStep 60, a tick
     * 120 ms after the previous one adds 2 steps. The float is truncated only for the seekbar, so
     * fractions keep accumulating between ticks.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            //Increment progress
            progress += (System.currentTimeMillis() - lastTickTime) / msPerStep;
            // Rescheduling before the seekbar update keeps the loop running at the set interval;
            // pausePlayback, the completion listener and reloadList stop it with removeCallbacks.
            lastTickTime = System.currentTimeMillis();
            //Schedule next update
            handler.postDelayed(this, updateIntervalMs);

            //Update progress
            seekBar.setProgress((int) progress);
        }
    };

    /**
     * Deletes the database row found by file name; getFileId opens the database again before its
     * lookup.
     */
    private void deleteFromDatabase(String filename) {
        fileDatabase.open();
        fileDatabase.deleteEntry(getFileId(filename));
    }

    private long getFileId(String filename) { //@returns file ID
        fileDatabase.open(); //guarantee writable
        return fileDatabase.getFileId(filename);
    }

    /**
     * Counterpart of startPlayback: acts only while the player is playing, removing both runnables
     * so progress stops where the player paused.
     */
    private void pausePlayback() {    //Pause playback and updating UI
        if (player != null && player.isPlaying()) {
            player.pause();

            handler.removeCallbacks(progressTicker);
            handler.removeCallbacks(playtimeUpdater);
            setItemIcon(R.drawable.btn_player_play, true);

            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * Shows the position derived from progress with the same formula as the seek, so step 250 of a
     * 40000 ms file gives 250 * 40000 / 1000 = 10000; it needs a non-null player.
     */
    private void updatePlaytime() {
        int currentSeconds = (int) (progress * player.getDuration() / 1000);
        playtimeText.setText(RecordingFiles.formatTime(currentSeconds));
    }

    private final Runnable playtimeUpdater = new Runnable() {
        @Override
        public void run() {
            // Re-posting itself first keeps the label refreshing once per second until
            // removeCallbacks stops it.
            handler.postDelayed(playtimeUpdater, 1000);
            updatePlaytime();
        }
    };

    //Stop playback updates and reload the list from the database
    private void reloadList() {
        // The runnables and the overlay are cleared first because the rows they refer to are
        // rebuilt from the new cursor.
        handler.removeCallbacks(progressTicker);
        handler.removeCallbacks(playtimeUpdater);
        overlay.reset();

        // The player is reset, not released, so the next preparePlayer call reuses it.
        if (player != null)
            player.reset();
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();

        fileDatabase.open();
        Cursor temp = fileDatabase.getAllFiles();
        // The adapter switches to the new cursor before the previous one held in the field is
        // closed, and the field then tracks the new one for onDestroy.
        cursorAdapter.changeCursor(temp);
        if (cursor != null) cursor.close();
        cursor = temp;
    }

    /**
     * Selects the first visible row without starting playback. Until the ListView has laid out a
     * child after a reload, getChildAt(0) is null and the runnable retries every 100 ms.
     */
    private final Runnable playFirstItem = new Runnable() {
        @Override
        public void run() {
            RelativeLayout firstListItem = (RelativeLayout) getListView().getChildAt(0);
            if (firstListItem != null) {
                // Rows show names without extension, so .wav is appended to get the file on disk.
                String filename = ((PlayerListAdapter.ViewHolder) firstListItem.getTag()).fileName.getText().toString() + ".wav";    //get filename
                playItem(filename, firstListItem, 0, false); // play the newest item in the list
            } else {
                handler.postDelayed(playFirstItem, 100);
            }
        }
    };

    // !!!! dialogs !!!!

    void showMissingFileDialog() {
        // Offers a rescan, which rebuilds the database from the files present and reloads the
        // list, or a cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert) //
                .setTitle(getString(R.string.msg_file_miss_title)) //
                .setMessage(getString(R.string.msg_file_miss)) //
                .setCancelable(true)
                .setPositiveButton(getString(R.string.button_rescan), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        fileDatabase.open(); //acquire writable database
                        RecordingFiles.rescanRecordings(fileDatabase, getApplicationContext());
                        reloadList();
                    } //
                }) //
                .setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        dialog.cancel();
                    } //
                });
        builder.create().show();

        analytics.logEvent("item_missing", null);
    }

    /**
     * Warns before sharing a large file, and OK still shares it; the checkbox is bound to the
     * show_dialog_highdata preference that onContextItemSelected reads.
     */
    void showHighDataDialog(final File f) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup checkBoxHolder = RecordingFiles.createMessageWithCheckBox(getApplicationContext(), getString(R.string.msg_high_data, RecordingFiles.formatSize(f.length())), "show_dialog_highdata");
        builder.setIcon(android.R.drawable.ic_dialog_alert) //
                .setTitle(getString(R.string.msg_high_data_title)) //
                .setView(checkBoxHolder) //
                .setCancelable(true)
                .setNeutralButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        dialog.cancel();
                        shareFile(f.getName());
                    } //
                });
        builder.create().show();

        analytics.logEvent("high_data_dialog", null);
    }

    /**
     * Plain message dialog with one OK button, used for storage, rename and playback errors.
     */
    void showErrorDialog(CharSequence message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message) //
                .setCancelable(true)
                .setNeutralButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        dialog.cancel();
                    } //
                });
        builder.create().show();
    }

    /**
     * Confirms a deletion; only the positive button deletes the file and reloads the list, and the
     * message is filled with the file name.
     */
    void showDeleteDialog(final String filename) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert) //
                .setTitle(getString(R.string.msg_delete_title)) //
                .setMessage(getString(R.string.msg_delete, filename)) //
                .setCancelable(true)
                .setPositiveButton(getString(R.string.button_delete), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        deleteRecording(filename);
                    } //
                }) //
                .setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        dialog.cancel();
                    } //
                });
        builder.create().show();
        analytics.logEvent("delete_option", null);
    }

    /**
     * Lets the user edit a name without its extension. With play set it follows a new recording: a
     * checkbox tied to the show_dialog_rename preference is shown, OK with an unchanged name and
     * Cancel select the first row directly, and a successful rename selects it after reloading.
     */
    void showRenameDialog(final String filename, final boolean play) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // filename is expected to end in a four-character extension such as .wav; it is split off
        // here and appended back after editing, so the user cannot change it. A name shorter than
        // four characters makes substring throw.
        final String fileExt = filename.substring(filename.length() - 4, filename.length());
        final EditText editBox = new EditText(this);
        editBox.setText(filename.substring(0, filename.length() - 4));//without extension
        // Caps the editable part of the name at 250 characters.
        editBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
        editBox.selectAll();
        final View holder = play ? RecordingFiles.wrapWithCheckBox(editBox, "show_dialog_rename") : editBox;
        builder.setTitle(getString(R.string.msg_rename_title)) //
                .setView(holder) //
                .setCancelable(true)
                .setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        String filenameTo = editBox.getText().toString() + fileExt;  // add extension afterwards to avoid cut out
                        // An unchanged name skips renameFile, so no file, database or media work
                        // is done.
                        if (!filename.equals(filenameTo))
                            renameFile(filename, filenameTo, play);
                        else {
                            dialog.cancel();
                            if (play)
                                handler.post(playFirstItem);
                        }
                    } //
                })
                .setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        dialog.cancel();
                        if (play) {
                            handler.post(playFirstItem);
                            analytics.logEvent("rename_declined", null);
                        }
                    } //
                });
        final AlertDialog dialog = builder.create();
        // When the edit box gains focus, the dialog window is set to keep the soft keyboard
        // visible so typing can start at once.
        editBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        dialog.show();
        if (!play)
            analytics.logEvent("rename_option", null);
    }

    //Storage checks for SD card existence, create folder if not exist, and check if can be written.
    //Show error dialog if there is an error
    @SuppressWarnings("UnusedReturnValue")
    public boolean checkStorage(boolean showError) {
        // Returns true only when the home directory exists or could be created and is writable; a
        // directory that exists but is read-only gives false.
        File f = RecordingFiles.getHomeDirectory(getApplicationContext());
        boolean result = f.exists() || f.mkdir();
        result = result && f.canWrite();
        if (!result && showError)
            showErrorDialog(getString(R.string.err_storage_not_available));
        return result;
    }

    /**
     * Called from a row's context icon; the menu is opened for the icon's grandparent, the row
     * view.
     */
    public void contextIconClick(View v) {
        PlayerActivity.this.openContextMenu((View) v.getParent().getParent());
        analytics.logEvent("item_context_icon", null);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // When the item has no menu info, the info saved at the end of an earlier call is used
        // instead.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (info == null) //if information about the item is empty reuse the last stored context information
            info = lastContextMenuInfo;
        Object selectedRowIdObj = info.targetView.getTag();
        if (selectedRowIdObj != null) //from external menu caller make sure we have the row data object
        {
            // Row text holds the name without extension; file becomes the media title and fileTag,
            // with .wav added, is the name on disk.
            String file = ((PlayerListAdapter.ViewHolder) selectedRowIdObj).fileName.getText().toString(); //get row filename
            String fileTag = file + ".wav";

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            switch (item.getItemId()) {
                case R.id.player_context_share:
                    File f = new File(RecordingFiles.getHomeDirectory(getApplicationContext()), fileTag);
                    // 5242880 bytes is 5 × 1024 × 1024; a 6000000-byte file with the preference at
                    // its default true gets the warning dialog, while a 4000000-byte file is
                    // shared directly.
                    if (f.length() > 5242880  && prefs.getBoolean("show_dialog_highdata", true)) //5 MB
                        showHighDataDialog(f);
                    else
                        shareFile(fileTag);
                    return true;
                case R.id.player_context_setAs_ringtone:
                    setAsDefaultSound(fileTag, file, RingtoneManager.TYPE_RINGTONE);
                    analytics.logEvent("set_as_ringtone_option", null);
                    return true;
                case R.id.player_context_setAs_notification:
                    setAsDefaultSound(fileTag, file, RingtoneManager.TYPE_NOTIFICATION);
                    analytics.logEvent("set_as_notification_option", null);
                    return true;
                case R.id.player_context_setAs_alarm:
                    setAsDefaultSound(fileTag, file, RingtoneManager.TYPE_ALARM);
                    analytics.logEvent("set_as_alarm_option", null);
                    return true;
                case R.id.player_context_rename:
                    showRenameDialog(fileTag, false);
                    return true;
                case R.id.player_context_delete:
                    showDeleteDialog(fileTag);
                    return true;
            }
            // Only items not handled above reach this point; their info is kept for a later call
            // without menu info, and the item goes to the superclass.
            lastContextMenuInfo = info;
            return super.onContextItemSelected(item);
        }
        // Reached when the target row carries no ViewHolder tag.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_list);
        analytics = FirebaseAnalytics.getInstance(this);

        // Before Honeycomb the header text is set to the player label here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            TextView tabtext = (TextView) findViewById(R.id.header_status_text);  //tab text
            tabtext.setText(getString(R.string.player_label)); //set it to Player
        }

        overlay.reset();
        // Created on the main thread, so the handler uses its looper and the progress runnables
        // can touch views.
        handler = new Handler(); // For playback progress updates
        // Database List
        fileDatabase = new RecordingSession(this);
        fileDatabase.open();
        cursor = fileDatabase.getAllFiles();
        // Cursor columns map pairwise onto the view ids below: created to the date/time view,
        // filename to the name view, and length and size to theirs.
        String[] columns = new String[]{"created", "filename", "length", "size"};
        int[] layoutIds = new int[]{R.id.play_item_date_time, R.id.play_item_file_name, R.id.play_item_length, R.id.play_item_file_size};
        cursorAdapter = new PlayerListAdapter(this, R.layout.player_list_item, cursor, columns, layoutIds, overlay);
        setListAdapter(cursorAdapter);

        getListView().setFocusable(false);
        getListView().setFocusableInTouchMode(false);
        registerForContextMenu(getListView());  //Launch context menu when a list item is long clicked
        PowerManager pMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A dim-screen wake lock keeps the display on during playback, and ON_AFTER_RELEASE lets
        // it stay on briefly after release; startPlayback acquires it, and pausePlayback, the
        // completion listener and reloadList release it.
        wakeLock = pMgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "SmartVoiceRecorderScrOnPlay");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // rename and play received sound
        Intent i = getIntent();
        // A file name in the launching intent triggers either the rename dialog or, when its
        // preference is off, selection of the first row after 100 ms.
        final String iFilename = i.getStringExtra("saved_filename");
        if (iFilename != null && !iFilename.equals("")) {
            // The extra is removed so that the same intent cannot trigger the rename again.
            i.removeExtra("saved_filename");
            if (prefs.getBoolean("show_dialog_rename", true))
                showRenameDialog(iFilename, true);
            else
                handler.postDelayed(playFirstItem, 100);
        }

        //receive adfree flag from settings
        adFree = i.getBooleanExtra("adfree", false);
        i.removeExtra("adfree");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {   //context menu creation handler
        super.onCreateContextMenu(menu, v, menuInfo);
        // The menu is built only for the list and only when storage is usable; checkStorage(false)
        // keeps this silent, so no error dialog appears over the menu.
        if (v.equals(getListView()) && checkStorage(false)) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            Object selectedRowIdObj = info.targetView.getTag();
            if (selectedRowIdObj != null) { //from external menu caller make sure we have the row data object
                menu.setHeaderTitle(((PlayerListAdapter.ViewHolder) selectedRowIdObj).fileName.getText());
            }

            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.player_context_menu, menu);
        }
    }

    @Override
    protected void onDestroy() {
        // A non-null player means a file was selected during this activity's life, so like_count
        // goes up by one, e.g. 3 becomes 4; counting stops once like_shown is true.
        if (player != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            //count playback sessions until the like prompt has been shown
            if (!prefs.getBoolean("like_shown", false)) {
                int opennum = prefs.getInt("like_count", 0);
                prefs.edit().putInt("like_count", ++opennum).apply();
            }
            // Apart from the failure path in preparePlayer, this is the only place the player is
            // released.
            player.release();
            player = null;
        }

        // Resetting the overlay detaches it from any row before the views are torn down.
        overlay.reset();

        // The cursor is closed before the database that produced it.
        if (cursor != null) cursor.close();
        if (fileDatabase != null) fileDatabase.close();
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Clicking the row that already holds the overlay toggles play and pause; any other row is
        // loaded and started.
        if (overlay.getAttachedPosition() == position) {  //if clicked item is the same as current item then we only want to play/pause
            if (player != null) {
                if (player.isPlaying())
                    pausePlayback();
                else
                    startPlayback();

                analytics.logEvent("item_play_pause", null);
            }
        } else {
            // The name view shows the file name without extension.
            String filename = ((TextView) v.findViewById(R.id.play_item_file_name)).getText() + ".wav";
            playItem(filename, (RelativeLayout) v, position, true);
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        checkStorage(true);
        if (!adFree)
            initAd();
    }

    @Override
    protected void onStop() {
        // Leaving the screen pauses playback, which also stops the runnables and releases the wake
        // lock; the player keeps its position for resuming.
        pausePlayback();
        // The banner is removed on each stop and rebuilt by initAd on the next start when adFree
        // is false.
        removeAd();
        super.onStop();
    }

    //an overlay that can be attached to any ViewGroup and contains the seekbar
    public class SeekBarOverlay {
        /**
         * Row that currently shows the seekbar container, or null when no row is selected.
         */
        private ViewGroup attachedItem;
        /**
         * Inflated once and moved between rows, so the seekbar, playtime label and listener set up
         * in playItem carry over.
         */
        private ViewGroup container;
        /**
         * -1 marks no selection; onListItemClick compares against it to tell a repeat click from a
         * new row.
         */
        private int attachedPosition = -1;

        private ViewGroup getContainer(Context context) {
            if (container == null)
                container = createContainer(context);
            return container;
        }

        /**
         * Starts the fade animation on the view, then adds the view to the row.
         */
        private void addWithFade(ViewGroup root, View v) {
            final Animation fadeIn = AnimationUtils.loadAnimation(root.getContext(), R.anim.fadein);
            v.startAnimation(fadeIn);
            root.addView(v);
        }

        /**
         * Inflates the seekbar layout without a parent and lays it out for a RelativeLayout row:
         * full width, below the date/time view, aligned left.
         */
        private ViewGroup createContainer(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup v = (ViewGroup) inflater.inflate(R.layout.player_seekbar, null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.BELOW, R.id.play_item_date_time);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            v.setLayoutParams(lp);
            return v;
        }

        /**
         * Restores the attached row to its unselected look: container removed, transparent
         * background, file icon, selected flag cleared. attachedPosition is left as it is; reset
         * clears it.
         */
        public void detach() {
            if (attachedItem != null) {
                attachedItem.removeView(container);
                attachedItem.setBackgroundColor(Color.TRANSPARENT);
                PlayerListAdapter.ViewHolder holder = (PlayerListAdapter.ViewHolder) attachedItem.getTag();
                holder.icon.setImageResource(R.drawable.file_wav);
                holder.selected = false;
                attachedItem = null;
            }
        }

        /**
         * Moves the container to the given row and marks that row selected; a null row or position
         * -1 is rejected, since -1 means no selection.
         */
        public void attach(ViewGroup item, int position) {
            if (item == null || position == -1)
                throw new IllegalArgumentException("arguments cannot be null or -1");
            // Computed before detach clears attachedItem: the fade runs only when moving from one
            // row to a different one, while the first selection and re-attaching to the same
            // position appear without animation.
            boolean fade = attachedItem != null && attachedPosition != position;    //fade animation for next items

            ViewGroup overlay = getContainer(item.getContext());
            // The container must leave its old row before it is added to the new one, since an
            // Android view can have only one parent.
            detach();

            PlayerListAdapter.ViewHolder holder = (PlayerListAdapter.ViewHolder) item.getTag();
            if (fade)
                addWithFade(item, overlay);
            else
                item.addView(overlay);
            // The icon reflects the player's current state, so re-attaching while audio plays
            // shows the pause icon.
            holder.icon.setImageResource((player != null && player.isPlaying()) ? R.drawable.btn_player_pause : R.drawable.btn_player_play);
            holder.selected = true;
            item.setBackgroundColor(Color.DKGRAY);
            attachedItem = item;
            attachedPosition = position;
        }

        /**
         * Detaches and clears the selection, and zeros the shared seekbar and playtime label if
         * the container has been created.
         */
        public void reset() {
            detach();

            if (container != null) {
                SeekBar s = (SeekBar) container.findViewById(R.id.play_seekbar);
                s.setProgress(0);
                TextView t = (TextView) container.findViewById(R.id.play_playtime);
                t.setText(RecordingFiles.formatTime(0));
            }

            attachedPosition = -1;
        }

        public ViewGroup getAttachedItem() {
            return attachedItem;
        }

        public int getAttachedPosition() {
            return attachedPosition;
        }
    }
}
