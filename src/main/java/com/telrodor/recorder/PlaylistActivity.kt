/*
 * Shows the list of recordings with a RecyclerView whose adapter reports item events to a
 * PlaylistItemListener, while four collectors launched on lifecycleScope and an EventsObserver on
 * the view model's liveData push state back into the screen. When the "purchase_cache" preference
 * is absent and consent allows ads, an adaptive banner is added and the list gets extra bottom
 * padding. onStart connects a MediaController to PlaybackService and onStop releases it, so the
 * controllerFuture field only refers to a live connection between those two calls. The context
 * menu actions share, rename, delete and details all act on the view model's current recording.
 */
package com.telrodor.recorder

import adapter.PlaylistAdapter
import ads.ConsentManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.util.DisplayMetrics
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPlaylistBinding
import files.Storage
import java.text.DateFormat
import kotlinx.coroutines.launch
import ui.AdBannerListener
import ui.AdLifecycleHelper
import ui.CancelClickListener
import ui.ControllerReadyListener
import ui.DeleteClickListener
import ui.EventsObserver
import ui.HelpClickListener
import ui.ListCollector
import ui.LoadingCollector
import ui.MessageCollector
import ui.OkClickListener
import ui.PlayerCollector
import ui.PlaylistItemListener
import ui.formatter

//![declaration]
@AndroidEntryPoint
class PlaylistActivity : Hilt_PlaylistActivity() {

    /**
     * Created in onCreate and used by the share, rename and details actions to resolve a recording
     * to its file system entry.
     */
    private lateinit var storage: Storage

    private lateinit var binding: ActivityPlaylistBinding
    private val viewModelDelegate = viewModels<PlaylistViewModel>()
    /**
     * Assigned in onCreate before the collectors are launched and before it is attached to the
     * list.
     */
    lateinit var adapter: PlaylistAdapter
    private val adLifecycleHelper = AdLifecycleHelper(this)
    /**
     * The AdView is created on the first getAdView call. That includes calls from onPause,
     * onResume and onDestroy even when no banner was added in onCreate.
     */
    private val adViewDelegate = lazy { AdView(this) }
    private val adConsentDelegate = lazy { ConsentManager(this) }
    private val adBannerListener = AdBannerListener(this)
    /**
     * Reassigned on every onStart and released in onStop.
     */
    lateinit var controllerFuture: ListenableFuture<MediaController>
    //![declaration]

//![onCreate]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        storage = Storage(applicationContext)
        binding = ActivityPlaylistBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Set up the toolbar.
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.show()
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Only the presence of the key is checked, never its value; any stored value suppresses
        // the banner.
        if (!PreferenceManager.getDefaultSharedPreferences(applicationContext).contains("purchase_cache")) {

            val canRequest = adConsentDelegate.value.canRequestAds()

            if (canRequest) {

                getAdView().adSize = getAdSize()
                getAdView().adUnitId = "ca-app-pub-0000000000000000/0000000000"

                val adContainer = binding.banner
                adContainer.addView(getAdView())

                val factory = AdRequest.Builder()
                val adRequest: AdRequest = factory.build()

                getAdView().loadAd(adRequest)

                // apply padding dynamically to reserve a space for banner
                val bannerHeight = getAdSize().getHeightInPixels(this)
                // Adds the banner height to the existing bottom padding so the last rows can
                // scroll clear of the banner; the binding is inflated fresh in each onCreate, so
                // the padding does not pile up across recreations.
                binding.listview.setPadding(
                    binding.listview.paddingLeft,
                    binding.listview.paddingTop,
                    binding.listview.paddingRight,
                    binding.listview.paddingBottom + bannerHeight
                )

            }
        }

        val observer = PlaylistItemListener(this)
        adapter = PlaylistAdapter(observer)

        // Each collector is a coroutine block bound to lifecycleScope, so all four are cancelled
        // when the activity is destroyed.
        lifecycleScope.launch(block = ListCollector(this))
        lifecycleScope.launch(block = LoadingCollector(this))
        lifecycleScope.launch(block = MessageCollector(this))
        lifecycleScope.launch(block = PlayerCollector(this))

        // Display items
        binding.listview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.listview.layoutManager = layoutManager
        binding.listview.adapter = adapter
        // Long-pressing a row goes through onCreateContextMenu, which decides whether a menu
        // appears at all.
        registerForContextMenu(binding.listview)

        getViewModel().liveData.observe(
            this,
            EventsObserver(this)
        )

        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The key acts as a one-shot flag: its presence shows the help dialog, and it is removed
        // at once with apply(), which writes asynchronously, so the dialog appears only once.
        if (prefs.contains("manual_move_required")) {
            // Show "How to move files" dialog
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.manual_move_required)
                .setPositiveButton(R.string.button_help, HelpClickListener(this))
            val dialog: AlertDialog = builder.create()
            dialog.show()

            // remove the key for the preference: show it only ones
            val prefsEditor = prefs.edit()
            prefsEditor.remove("manual_move_required")
            prefsEditor.apply()
        }

    }
//![onCreate]

//![onStart]
    override fun onStart() {
        super.onStart()
        // The token points at PlaybackService; buildAsync returns immediately and
        // ControllerReadyListener runs on whichever thread completes the future, because of
        // directExecutor.
        val sessionToken = SessionToken(
            applicationContext,
            ComponentName(this, PlaybackService::class.java)
        )
        val controllerFuture = MediaController.Builder(applicationContext, sessionToken).buildAsync()
        // Stored in the field so onStop can release it even if the connection has not finished
        // yet.
        this.controllerFuture = controllerFuture
        controllerFuture.addListener(ControllerReadyListener(this), MoreExecutors.directExecutor())
        val model = getViewModel()
        // a load is already running
        if (model.state.value.loading) return
        model.migrateLegacyData(this)
    }
//![onStart]

//![onStop]
    override fun onStop() {
        adLifecycleHelper.stop()
        // Cancels a pending connection or releases the connected controller, pairing with the
        // build in onStart.
        MediaController.releaseFuture(controllerFuture)
        super.onStop()
    }
//![onStop]

//![onPause]
    override fun onPause() {
        getAdView().pause()
        super.onPause()
    }
//![onPause]

//![onResume]
    override fun onResume() {
        super.onResume()
        // While this activity is in the foreground, the hardware volume keys adjust media volume.
        volumeControlStream = AudioManager.STREAM_MUSIC
        getAdView().resume()
    }
//![onResume]

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.playlist_menu, menu)
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // If no recording is current, nothing is inflated, so no context menu appears.
        if (getViewModel().getCurrentRecording() != null)
            menuInflater.inflate(R.menu.playlist_context, menu)
    }

//![onDestroy]
    override fun onDestroy() {
        getAdView().destroy()
        super.onDestroy()
    }
//![onDestroy]

    //![getViewModel]
        fun getViewModel(): PlaylistViewModel = viewModelDelegate.value
    //![getViewModel]

//![getAdView]
    fun getAdView(): AdView = adViewDelegate.value
//![getAdView]

    fun getAdSize(): AdSize {
        // Width in dp. Before API 30 it is pixels divided by density; for example 1080 px at
        // density 2.625 gives 411 dp.
        val screenWidthDp = if (Build.VERSION.SDK_INT >= 30) {
            resources.configuration.screenWidthDp
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(metrics)
            (metrics.widthPixels / metrics.density).toInt()
        }
        // The same width always yields the same banner size, so the calls in onCreate agree on the
        // height used for padding.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, screenWidthDp)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_storage -> {
                startActivity(Intent(this, StorageActivity::class.java))
                return true
            }
            R.id.menu_refresh -> {
                val model = getViewModel()
                // Refresh requests are dropped while a load is in progress, but the menu item
                // still counts as handled.
                val loading = model.state.value.loading
                if (!loading) model.reloadRecordings()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

//![onContextItemSelected_begin]
    override fun onContextItemSelected(item: MenuItem): Boolean {
//![onContextItemSelected_begin]
        when (item.itemId) {
            R.id.playlist_context_share -> {
                // With no current recording the item is still reported as handled and nothing
                // happens.
                val file = getViewModel().getCurrentRecording() ?: return true
//![share_file]
                val fileSystemEntry = storage.find(file)
                if (fileSystemEntry != null) {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // The type is always audio/wav, and the read grant lets the receiving app open
                    // the entry's URI.
                    shareIntent.type = "audio/wav"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, file.title)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileSystemEntry.uri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val intent = Intent.createChooser(shareIntent, getString(R.string.share_title))
                    startActivity(intent)
                    return true
                } else {
                    val model = getViewModel()
                    // If the recording has no matching file system entry, a message is shown
                    // instead of the chooser.
                    model.showMessage(getString(R.string.msg_file_miss_title), null)
                    return true
                }
//![share_file]
            }
//![rename_file]
            R.id.playlist_context_rename -> {
                val file = getViewModel().getCurrentRecording() ?: return true
                val fileSystemEntry = storage.find(file)
                // Rename goes ahead only when the entry was found and its document exists and is
                // writable.
                if (fileSystemEntry != null && fileSystemEntry.document!!.exists() && fileSystemEntry.document.canWrite()) {
                    val model = getViewModel()
                    val dialog: DialogFragment = RenameDialog()
                    // The view model reaches the dialog through RenameDialog's companion property,
                    // not through the arguments bundle, which carries only the title resource.
                    RenameDialog.model = model
                    val args = Bundle()
                    args.putInt("RenameDialog_title", R.string.msg_rename_title)
                    dialog.arguments = args
                    dialog.show(supportFragmentManager, "dialog_rename")
                    return true
                } else {
                    val model = getViewModel()
                    model.showMessage(getString(R.string.msg_file_miss_title), null)
                    return true
                }
            }
//![rename_file]
//![delete_file]
            R.id.playlist_context_delete -> {
                // The file is captured now in DeleteClickListener, so the confirmation acts on
                // this recording even if the selection changes before the button is pressed.
                val file = getViewModel().getCurrentRecording() ?: return true
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.msg_delete_title))
                builder.setMessage(R.string.msg_delete)
                builder.setPositiveButton(R.string.button_delete,
                    DeleteClickListener(this, file)
                )
                builder.setNegativeButton(R.string.button_cancel, CancelClickListener())
                val dialog: AlertDialog = builder.create()
                dialog.show()
                return true
            }
//![delete_file]
            R.id.playlist_context_details -> {
                val file = getViewModel().getCurrentRecording() ?: return true
                val ref = file.fileUri
                // Builds the path for display. A file URI shows its path; other URIs use the last
                // path segment, read as volume id and path.
                val path = if (ref != null) {
                    val uri = Uri.parse(ref)
                    val destination = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                        uri.path ?: uri.toString()
                    } else {
                        val parsed = uri.lastPathSegment
                        if (parsed == null) {
                            ""
                        } else {
                            // volume id, then the path on that volume
                            val split = parsed.split(":")
                            // With no colon there is nothing to split, so the raw last segment is
                            // shown as is.
                            if (split.size < 2) {
                                uri.lastPathSegment!!
                            } else {
                                // Only the first two colon-separated pieces are used. For
                                // "ABCD-1234:Rec/a.wav", a volume whose uuid is ABCD-1234 shows as
                                // "[its description] Rec/a.wav"; otherwise, or below API 24, it
                                // shows as "[ABCD-1234] Rec/a.wav".
                                if (Build.VERSION.SDK_INT >= 24) {
                                    val service = storage.context.getSystemService(Context.STORAGE_SERVICE)
                                    val manager = service as StorageManager
                                    // Maps each volume's uuid to the volume and looks up the id
                                    // part; a miss yields null, which falls back to the raw id.
                                    val (id, _) = manager.storageVolumes.map {
                                        it.uuid to it
                                    }.toMap()[split[0]].let {
                                        // get storage label, else the volume id
                                        (it?.getDescription(storage.context) ?: split[0]) to split[1]
                                    }
                                    "[$id] ${split[1]}"
                                } else
                                    "[${split[0]}] ${split[1]}"
                            }
                        }
                    }
                    destination ?: file.fileName
                } else file.fileName
//![getDetails]
                val builder = AlertDialog.Builder(this)
                builder.setTitle(file.title)
                val dateTimeInstance = DateFormat.getDateTimeInstance()
                val date = dateTimeInstance.format(file.created)
                val size = file.fileSize
                // Thresholds are 1 shl 20 and 1 shl 30 bytes, with integer division before the
                // final float step. 500000 bytes gives "488 KB"; 5000000 gives 4882 / 1024F, about
                // 4.77 MB; 3000000000 gives 2861 / 1024F, about 2.79 GB, each shown through
                // formatter.
                val formattedSize = when {
                    size < (1 shl 20) -> {
                        "${1024.let { size / it }} KB"
                    }
                    size < (1 shl 30) -> {
                        "${formatter.format(1024.let { size / it } / 1024F)} MB"
                    }
                    else -> {
                        "${formatter.format(1024.let { size / it / it } / 1024F)} GB"
                    }
                }
                // The details string receives the path, the formatted creation date, a fixed
                // format label and the size, in that order.
                builder.setMessage(getString(R.string.msg_details, path, date, "Wave (PCM)", formattedSize))
                    .setPositiveButton(R.string.button_ok, OkClickListener())
//![getDetails]
                val dialog: AlertDialog = builder.create()
                dialog.show()
                return true
            }
            else -> return super.onContextItemSelected(item)
        }
//![onContextItemSelected_end]
    }
//![onContextItemSelected_end]

    companion object {
        const val DEFAULT_STATE = 0
    }

}
