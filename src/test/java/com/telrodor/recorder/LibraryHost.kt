package com.telrodor.recorder

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import unnamed.ComposableBlock
import unnamed.ComposeScope
import unnamed.EmptyModifier
import unnamed.LibraryScreenKt
import unnamed.MessageSink
import unnamed.PlayerCommand
import unnamed.PreferencesHelper
import unnamed.RecordViewModel
import unnamed.Recording
import unnamed.RecorderPlaybackController
import unnamed.RecordingLibraryViewModel
import unnamed.ShowSheetEvent
import unnamed.StopCommand
import unnamed.Transform
import androidx.media3.exoplayer.ExoPlayer

/**
 * The library tab as the main screen will host it (test side, until the main screen is in): the
 * route with the player's and the library's view models, its callbacks wired as the route's
 * lambdas use them (play or close, player commands, show or hide a sheet), and the sheet shown
 * over the bottom of the screen.
 */
class LibraryHost(app: MyApp) {
    private val component = Recordings.component(app)
    val player = RecordViewModel(component.preferencesHelperProvider.get() as PreferencesHelper, Recordings.dao(app),
        RecorderPlaybackController(component.playerProvider.get() as ExoPlayer), app, MessageSink())
    val library = RecordingLibraryViewModel(app, Recordings.dao(app), component.preferencesHelperProvider.get() as PreferencesHelper, MessageSink())

    fun show(activity: ComponentActivity) = activity.setContent {
        MaterialTheme {
            val state by player.state.collectAsState()
            var sheet by remember { mutableStateOf<ShowSheetEvent?>(null) }
            val scope = rememberCoroutineScope()
            Box {
                LibraryScreenKt.LibraryRoute(EmptyModifier(Modifier), 0f, true, state,
                    Transform { recording ->
                        if (recording == null) player.handleEvent(StopCommand) else scope.launch { player.saveRecording(recording as Recording, true) }
                        Unit
                    },
                    Transform { player.handleEvent(it as PlayerCommand) }, library, Transform { sheet = it as ShowSheetEvent?; Unit }, null,
                    ComposeScope.wrap(currentComposer), 0)
                sheet?.let { shown ->
                    Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), tonalElevation = 6.dp) {
                        (shown.content as ComposableBlock).invoke(ComposeScope.wrap(currentComposer), 0)
                    }
                }
            }
        }
    }
}
