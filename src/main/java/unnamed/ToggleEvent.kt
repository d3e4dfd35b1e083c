/*
 * Models the setting changes as nested types of one interface. Each class carries one value for
 * its setting: a flag, a pattern, a number or a RecorderAction. Refresh and Reload are singleton
 * objects that carry no value.
 */
package unnamed

/** A change the settings screen asks of its view model (RecorderViewModel.onSettingChanged). */
interface ToggleEvent {
    class PhoneState(val enabled: Boolean) : ToggleEvent
    class CallPause(val enabled: Boolean) : ToggleEvent
    class SilentMode(val enabled: Boolean) : ToggleEvent
    class SilentOn(val enabled: Boolean) : ToggleEvent
    class CrashReporting(val enabled: Boolean) : ToggleEvent
    class TitlePattern(val pattern: String) : ToggleEvent
    class FilePattern(val pattern: String) : ToggleEvent
    class ReplaceSpaces(val enabled: Boolean) : ToggleEvent
    /**
     * Carries a plain Int; the type does not limit its range.
     */
    class NextFileNumber(val number: Int) : ToggleEvent
    class Quality(val enabled: Boolean) : ToggleEvent
    class Config(val action: RecorderAction) : ToggleEvent
    object Refresh : ToggleEvent
    object Reload : ToggleEvent
}
