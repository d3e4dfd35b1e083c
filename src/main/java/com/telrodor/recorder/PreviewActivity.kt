/*
 * Shows one saved recording for playback. onCreate opens the shared Room database, reads the
 * recording id from the launching intent, loads the recording on a background task and posts a
 * delayed playback start. Play and pause switch the MediaPlayer together with two handler-posted
 * updaters, the button's selected state and the keep-screen-on flag. A preview count kept in
 * preferences decides whether a rating prompt is scheduled or a banner ad is shown, and onDestroy
 * bumps that count and tears everything down.
 */
package com.telrodor.recorder

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.telrodor.recorder.data.MyDatabase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import databinding.ActivityPreviewBinding
import executors.AppExecutors
import executors.ExecutorTask
import ui.AdLoadListener
import ui.AdViewInitializer
import ui.ConnectivityInitializer
import ui.HandlerInitializer
import ui.LoadRecordingTask
import ui.ProgressUpdater
import ui.RatingPromptTask
import ui.RenameRecordingTask
import ui.StartPlaybackTask
import ui.TimeUpdater
import ui.WindowSetup
import unnamed.PreferenceStore
import unnamed.PreferencesHelper
import unnamed.Recording
import unnamed.RecordingDao

class PreviewActivity : AppCompatActivity() {

    private val adViewLazy by lazy(AdViewInitializer(this))

    private val connectivityChecker by lazy(ConnectivityInitializer(this))

    private val handlerLazy by lazy(HandlerInitializer(this))

    val player = MediaPlayer()

    val timeUpdater = TimeUpdater(this)

    val progressUpdater = ProgressUpdater(this)

    var playStartTime: Long = 0
    /**
     * Playback position on a 0..1000 scale, read by updateTimeText.
     */
    var progress = 0F

    var updateDelay: Int = 0
    var seekOffset: Float = 0F

    lateinit var recordingDao: RecordingDao

    lateinit var fileStorage: PreferencesHelper

    lateinit var recording: Recording

    lateinit var binding: ActivityPreviewBinding

    val adView: AdView
        get() = adViewLazy

    val handler: Handler
        get() = handlerLazy

    /**
     * Does nothing unless playing. Otherwise it stops both updaters so they stop firing on a
     * paused player, gives the button its paused (selected) look and lets the screen sleep again.
     */
    fun pausePlayback() {
        if (player.isPlaying) {
            player.pause()
            handler.removeCallbacks(timeUpdater)
            handler.removeCallbacks(progressUpdater)
            binding.playPause.isSelected = true
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Guarded so a second call cannot post duplicate updaters. It records the wall-clock start,
     * refreshes the label at once, then posts the time updater after updateDelay ms and the
     * progress updater after 250 ms.
     */
    fun startPlayback() {
        if (!player.isPlaying) {
            player.start()
            playStartTime = System.currentTimeMillis()
            updateTimeText()
            handler.postDelayed(timeUpdater, updateDelay.toLong())
            handler.postDelayed(progressUpdater, 250L)
            binding.playPause.isSelected = false
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun updateTimeText() {
        // progress is kept on a 0..1000 scale
        val progress = this.progress / 1000f * player.duration / 1000f
        binding.playtime.text = RecordingFiles.formatTime(progress.toInt() * 1000)
    }

    fun renameRecording(name: String) {
        val newName = name.trim()
        // A trimmed name that is blank or equal to the current title is ignored, so no write is
        // queued for a no-op rename. The rename runs on the IO executor, off the main thread.
        if (newName.isNotEmpty() && newName != recording.title) {
            val task = RenameRecordingTask(this, newName)
            AppExecutors.io.execute(ExecutorTask(task))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowSetup.configure(window)
        super.onCreate(savedInstanceState)

        // The database is built once and kept in MyDatabase.INSTANCE for later calls. The three
        // migrations let older stored schemas open.
        if (MyDatabase.INSTANCE == null) {
            MyDatabase.INSTANCE = Room.databaseBuilder(
                applicationContext.applicationContext,
                MyDatabase::class.java, "SmartVoiceRecorder"
            ).addMigrations(
                MyDatabase.MIGRATION_1_2,
                MyDatabase.MIGRATION_2_3,
                MyDatabase.MIGRATION_3_4
            ).build()
        }

        recordingDao = MyDatabase.INSTANCE!!.recordingDao()

        fileStorage = PreferencesHelper(applicationContext)

        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extras =
            intent.extras ?: throw IllegalArgumentException("Activity should be started with extra argument savedRecId")

        // Bundle.getLong yields 0 when the key is absent. The Long id is narrowed to Int for the
        // loading task.
        val downloadedId = extras.getLong("savedRecId").toInt()

        val pref = PreferenceStore.getPreferences(applicationContext)

        // checkBanner is false only when a rating prompt is scheduled, so the prompt and the
        // banner never share a visit. A prompt also needs no like_rated key and at least 18 hours
        // since like_time, which is stored in seconds.
        val checkBanner =
            if (!pref.contains("like_rated")
                && (System.currentTimeMillis() / 1000 - pref.getLong(PREF_RATING_TIME, 0)) / 3600 >= RATING_DELAY_IN_HOURS
            ) {
                val count = pref.getInt(PREF_RATING_COUNT, 0)
                /*first prompt*/
                if ((!pref.contains(PREF_RATING_YES)
                        && !pref.contains(PREF_RATING_NO)
                        && count >= FIRST_RATING_PROMPT
                        )

                    /*not first prompt*/
                    || (
                        pref.contains(PREF_RATING_YES)
                            && (count >= FIRST_RATING_PROMPT + pref.getInt(PREF_RATING_YES, 0) * 2)
                        )

                    || (
                        pref.contains(PREF_RATING_NO)
                            && (count >= MAX_RATING_PROMPT_SKIP + pref.getInt(PREF_RATING_NO, 0) * MAX_RATING_PROMPT_SKIP)
                        )
                ) {
                    handler.postDelayed(RatingPromptTask(this), 6500L)
                    false
                } else true
            } else true

        // The banner is skipped when purchase_cache is present or the device is offline. The ad
        // view is added to the layout only when a request is sent.
        if (checkBanner && !pref.contains("purchase_cache")) {

            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"

            val isOnline = connectivityChecker.isConnected();
            when {
                // Should be online
                isOnline -> {
                    binding.frame.addView(adView);
                    val adRequest: AdRequest = AdRequest.Builder().build();
                    adView.setAdListener(AdLoadListener(this));
                    adView.loadAd(adRequest);
                }
            }
        }

        binding.playPause.isSelected = true

        // The start is posted 1250 ms later while the recording loads on the IO executor.
        handler.postDelayed(StartPlaybackTask(this), PLAYBACK_START_DELAY_MS)

        AppExecutors.io.execute(ExecutorTask(LoadRecordingTask(downloadedId, this)))
    }

    override fun onDestroy() {
        val pref = PreferenceStore.getPreferences(applicationContext)

        // Visits that ended in deleting the recording do not count toward the rating thresholds.
        val deleted = intent.getBooleanExtra("recDeleted", false)
        if (!deleted) {
            val prefEdit = pref.edit()

            // increment preview count used by the rating prompt
            val count = pref.getInt(PREF_RATING_COUNT, 0)
            prefEdit.putInt(PREF_RATING_COUNT, count + 1)
            prefEdit.apply()
        }

        // Clearing every pending callback first keeps updaters and delayed tasks from running
        // against the released player.
        handler.removeCallbacksAndMessages(null)

        adView.destroy()

        player.release()

        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onStop() {
        // Leaving the screen pauses playback, which also clears the keep-screen-on flag.
        pausePlayback()
        super.onStop()
    }

    companion object {
        private const val PLAYBACK_START_DELAY_MS = 1250L
        private const val PREF_RATING_TIME = "like_time"
        private const val PREF_RATING_COUNT = "like_count"
        private const val PREF_RATING_YES = "like_yes"
        private const val PREF_RATING_NO = "like_not"
        private const val FIRST_RATING_PROMPT = 3
        private const val MAX_RATING_PROMPT_SKIP = 5
        private const val RATING_DELAY_IN_HOURS = 18
    }
}
