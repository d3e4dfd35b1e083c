package unnamed

/** A command of the in-app player's controls, run by RecorderPlaybackController.handleCommand. */
sealed interface PlayerCommand

object SeekBackCommand : PlayerCommand

object SeekForwardCommand : PlayerCommand

object TogglePlayCommand : PlayerCommand

object ToggleRepeatCommand : PlayerCommand

object StopCommand : PlayerCommand

data class SeekToCommand(@JvmField val positionMs: Long) : PlayerCommand
