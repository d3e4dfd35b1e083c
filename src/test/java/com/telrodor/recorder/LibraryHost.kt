package com.telrodor.recorder

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.media3.exoplayer.ExoPlayer
import unnamed.LibraryPage
import unnamed.MessageSink
import unnamed.PreferencesHelper
import unnamed.RecordViewModel
import unnamed.RecorderPlaybackController
import unnamed.RecordingLibraryViewModel

/** The library tab as the main screen hosts it (LibraryPage), alone in an activity of its own. */
class LibraryHost(app: MyApp) {
    private val component = Recordings.component(app)
    val player = RecordViewModel(component.preferencesHelperProvider.get() as PreferencesHelper, Recordings.dao(app),
        RecorderPlaybackController(component.playerProvider.get() as ExoPlayer), app, MessageSink())
    val library = RecordingLibraryViewModel(app, Recordings.dao(app), component.preferencesHelperProvider.get() as PreferencesHelper, MessageSink())

    fun show(activity: ComponentActivity) = activity.setContent {
        MaterialTheme { LibraryPage(player, library, true, null) }
    }
}
