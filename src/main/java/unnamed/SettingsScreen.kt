/*
 * Bridges the settings screen to Jetpack Compose and material3: compose and composed run content
 * on the real composer a ComposeScope holds, and small objects expose library calls under the
 * names the screen uses. The current page is a SettingsPage in a MutableValue. SettingsPageContent
 * picks each page's content, open callbacks write the page, and AnimatedPages animates the switch.
 * Back goes through BackState, which launches PageBackEffect on a remembered coroutine scope. The
 * page-index effects and PageDisposer apply or report the shown page by ordinal, with -1 for none,
 * and the restart classes call a SettingsComposables function again with bit 0 of its changed mask
 * set.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telrodor.recorder.R
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer as RealComposer

// The settings screen's lost closures (SettingsComposables) and the library names only it uses.

/** Runs composable content on the project composer [c] (its real composer). */
internal fun compose(c: Any?, content: @Composable () -> Unit): Any {
    (content as kotlin.jvm.functions.Function2<RealComposer, Int, Unit>).invoke((c as ComposeScope).real, 0)
    // By this point the content has run on the real composer with a changed mask of 0, so every
    // input counts as uncertain; Unit comes back as Any so the Java-facing wrappers that end in
    // compose have a value to return.
    return Unit
}

/** A composable value computed on the project composer [c]. */
internal fun <T> composed(c: Any?, value: @Composable () -> T): T = (value as kotlin.jvm.functions.Function2<RealComposer, Int, T>).invoke((c as ComposeScope).real, 0)

/** A project content lambda (or block) as a real composable slot. */
internal fun slotOf(content: Any?) = ComposableBlock.content(content) as (@Composable () -> Unit)?


private fun restart(changed: Int) = BitMask.updateChangedFlags(changed or 1)

/**
 * Private shorthand that the callbacks below use to write a MutableValue through its setValue.
 */
private fun MutableValue.set(value: Any?) = setValue(value)

// --- library names -------------------------------------------------------------------------------

object Clips {
    // One shared modifier value; RenameListContent passes it where the progress row needs no
    // modifier of its own.
    @JvmField val EMPTY = un5.a
}

object SizeModifiers {
    @JvmField val fillMaxWidth = Sizing.FILL_MAX_WIDTH
    @JvmField val fillMaxSize = Sizing.FILL_MAX_SIZE
}

object AlphaModifiers {
    /**
     * Applies Compose's alpha to the wrapped modifier and wraps the result again, so a Java
     * modifier chain stays in the project types; 0.5f draws the content half transparent.
     */
    @JvmStatic fun alpha(m: Clip, alpha: Float) = EmptyModifier(m.real.alpha(alpha))
}

object WidthModifiers {
    /**
     * Only the upper bound is set, read as dp: 600f gives widthIn(max = 600.dp), and the minimum
     * stays unspecified.
     */
    @JvmStatic fun widthIn(m: Clip, max: Float) = EmptyModifier(m.real.widthIn(max = max.dp))
}

object InsetsModifiers {
    /**
     * Pads by the window's system bar insets and wraps the result back into EmptyModifier.
     */
    @JvmStatic fun systemBarsPadding(m: Clip) = EmptyModifier(m.real.systemBarsPadding())
}

object Checks {
    /**
     * Declared as Nothing, so Kotlin callers treat code after it as unreachable; every call throws
     * IllegalStateException with the message.
     */
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

object TextComponents {
    @JvmStatic fun text(text: String, modifier: Clip?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, decoration: Any?,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
                        composer: ComposeScope, changed: Int, changed1: Int, defaults: Int) = compose(composer) {
        // Runs this package's top-level text composable on the real composer; the Java changed
        // masks are not passed on, while defaults is.
        unnamed.text(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, defaults)
    }
}

object ProgressIndicators {
    @JvmStatic fun linearProgress(progress: Any, modifier: Clip, color: Long, track: Long, cap: Int, gap: Float, stop: Any?,
                                  composer: ComposeScope, changed: Int, defaults: Int) = compose(composer) {
        // The progress lambda is kept and called whenever the indicator reads it, and its Number
        // is turned into a Float: a Double 0.25 gives 0.25f and an Int 1 gives 1.0f.
        LinearProgressIndicator({ ((progress as () -> Any?)() as Number).toFloat() }, modifier.real)
    }

    /**
     * The same indicator without a progress value, so it animates continuously; only the modifier
     * reaches material3.
     */
    @JvmStatic fun indeterminateLinearProgress(modifier: Clip, color: Long, track: Long, cap: Int, gap: Float, composer: ComposeScope, changed: Int) =
        compose(composer) { LinearProgressIndicator(modifier.real) }
}

object ListItems {
    /** material3 ListItem(headline, modifier, supporting, trailing, leading). */
    @JvmStatic fun listItem(headline: Any, modifier: Clip?, supporting: Any?, trailing: Any?, leading: Any?, composer: ComposeScope,
                            changed: Int, defaults: Int) = compose(composer) {
        // The headline slot must exist, because !! throws when slotOf gives null. The other slots
        // may be null and are then left out, and a null modifier becomes the plain Modifier.
        ListItem(slotOf(headline)!!, modifier?.real ?: RealModifier, supportingContent = slotOf(supporting), trailingContent = slotOf(trailing),
            leadingContent = slotOf(leading))
    }
}

/** A card's elevation as the code holds it: material3's card elevation with this default elevation. */
open class CardElevation(@JvmField val elevation: Float) {
    /**
     * Must be called during composition, because cardElevation is composable; the float is read as
     * dp, so 2f gives a 2.dp default elevation.
     */
    fun resolve(composer: ComposeScope) = composed(composer) { androidx.compose.material3.CardDefaults.cardElevation(elevation.dp) }
}

class cw0(elevation: Float) : CardElevation(elevation)

object CardDefaults {
    @JvmStatic fun elevation(defaults: Int, elevation: Float) = bw0.c(defaults, elevation)

    @JvmStatic fun colors(container: Long, content: Long, composer: ComposeScope, changed: Int, defaults: Int) =
        bw0.b(container, content, composer, changed, defaults)
}

object Cards {
    @JvmStatic fun card(modifier: Clip?, shape: Shape?, colors: aw0?, elevation: CardElevation?, content: Any, composer: ComposeScope,
                        changed: Int, defaults: Int) = fw0.a(modifier, shape, colors, elevation, content, composer, changed, defaults)
}

object LazyListStates {
    /**
     * Compose creates and remembers the lazy list's state, and the result is wrapped in this
     * package's LazyListState.
     */
    @JvmStatic fun rememberState(composer: ComposeScope) = LazyListState(composed(composer) { rememberLazyListState() })
}

object UpdatedStates {
    @JvmStatic fun rememberUpdated(value: Any?, composer: ComposeScope) = StateFactory.rememberUpdated(value, composer)
}

/** An icon as the settings rows take it. */
class IconVector(@JvmField val real: ImageVector)

object Icons {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, so the chevron points toward the end
     * of the reading direction.
     */
    @JvmStatic fun chevron() = IconVector(MaterialIcons.AutoMirrored.Filled.KeyboardArrowRight)
}

/** A text field's keyboard setup for a setting's sheet. */
class InputOptions(@JvmField val real: KeyboardOptions) {
    companion object {
        /**
         * A shared default that leaves the keyboard type and IME action unspecified.
         */
        @JvmField val DEFAULT = InputOptions(KeyboardOptions.Default)
    }
}

/** A FocusRequester as the code makes it. */
class FocusRequest {
    /**
     * Each FocusRequest owns one FocusRequester. requestFocus works only after a composable that
     * applies focusRequester with this same instance, here OptionSheetField, is in the
     * composition.
     */
    @JvmField val real = FocusRequester()
}

object ScreenHeaders {
    /** A top bar with a back button. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun header(onBack: Any, title: String?, large: Boolean, composer: ComposeScope, changed: Int, defaults: Int) = compose(composer) {
        // A null title shows an empty text. onBack must be a function with no arguments at
        // runtime, because the button casts it and calls it on each click.
        TopAppBar({ Text(title ?: "") }, navigationIcon = {
            IconButton({ (onBack as () -> Any?)() }) { Icon(MaterialIcons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.settings_back)) }
        })
    }
}

/** The top bar's scroll behaviour of the settings pages. */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarScroll(@JvmField val real: TopAppBarScrollBehavior)

object TopBarScrolls {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun remember(composer: ComposeScope) = TopBarScroll(composed(composer) { TopAppBarDefaults.pinnedScrollBehavior() })
}

// The view model of a screen, from the LocalViewModelStoreOwner as viewModel() gets it.

class ViewModelOwner(@JvmField val real: ViewModelStoreOwner)

class ViewModelFactory(@JvmField val real: ViewModelProvider.Factory)

object LocalOwners {
    /**
     * Outside any owner LocalViewModelStoreOwner.current is null, so this returns null rather than
     * a wrapper.
     */
    @JvmStatic fun current(composer: ComposeScope) = composed(composer) { LocalViewModelStoreOwner.current }?.let { ViewModelOwner(it) }
}

object OwnerDefaults {
    /**
     * Owners that implement HasDefaultViewModelProviderFactory supply their own factory. Any other
     * owner falls back to NewInstanceFactory, which needs a public constructor with no arguments.
     */
    @JvmStatic fun defaultFactory(owner: ViewModelOwner) =
        (owner.real as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()

    /**
     * Matches defaultFactory: the owner's default extras when it has them, otherwise
     * CreationExtras.Empty.
     */
    @JvmStatic fun defaultExtras(owner: ViewModelOwner) =
        (owner.real as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

object ViewModelFactories {
    /**
     * Wraps the factory in a new ViewModelFactory on each call and does not read the composer;
     * factoryFor gives the same result.
     */
    @JvmStatic fun remember(factory: ViewModelProvider.Factory, composer: ComposeScope) = ViewModelFactory(factory)

    @JvmStatic fun factoryFor(factory: ViewModelProvider.Factory, composer: ComposeScope) = remember(factory, composer)
}

object ViewModels {
    /**
     * With a null key, viewModel keeps one instance per class in the owner's store, so
     * recompositions get the same view model and the factory runs only for the first request.
     */
    @JvmStatic fun get(kclass: KClass<*>, owner: ViewModelOwner, factory: ViewModelFactory, extras: CreationExtras, composer: ComposeScope): Any =
        composed(composer) { viewModel(kclass as KClass<ViewModel>, owner.real, null, factory.real, extras) }
}

object Reflection {
    /**
     * Turns a Java Class into the KClass that ViewModels.get needs.
     */
    @JvmStatic fun kotlinClass(type: Class<*>) = type.kotlin
}

// The folder, document and content pickers of the settings screen.

class FolderTreeContract : ActivityResultContracts.OpenDocumentTree()

/**
 * Every created document is typed application/octet-stream. The launcher's input is the suggested
 * file name, which SettingsEventsEffect takes from SaveTarget.name.
 */
class DocumentContract : ActivityResultContracts.CreateDocument("application/octet-stream")

class ContentContract : ActivityResultContracts.GetContent()

// --- the screen's model --------------------------------------------------------------------------

/** The pages of the settings screen. */
enum class SettingsPage { Main, Naming, Storage, About, License }

/** The purchase as the settings screen shows it: the tier and the ads' state. */
class PurchaseInfo(@JvmField val tier: PurchaseTier, @JvmField val adState: AdState)

enum class PurchaseTier { Free, AdFree }

/** Whether ads are shown. */
class AdState(@JvmField val enabled: Boolean)

/** The bulk rename of the naming page: the recordings chosen for it. */
data class NamingState(@JvmField val selection: Set<*> = emptySet<Any>()) {
    companion object {
        /**
         * Only selection shapes the result; a, b, c, d and defaults are accepted without effect,
         * so copy(state, null, false, 0f, null, setOf(x), 0) gives NamingState(setOf(x)).
         */
        @JvmStatic fun copy(state: NamingState, a: Any?, b: Boolean, c: Float, d: Any?, selection: Set<*>, defaults: Int) = state.copy(selection = selection)
    }
}

/** The navigation of the screen that holds the settings (the main screen's). */
open class NavController

// --- restart updaters: each calls its composable again -------------------------------------------

class RenameProgressRestart(val state: SettingsUiState, val modifier: Clip, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Each class here keeps one call's arguments so the call can be made again with the composer
     * it is handed. restart sets bit 0 of the saved mask before BitMask.updateChangedFlags, so a
     * saved 0x10 goes in as 0x11.
     */
    override fun invoke(c: Any?, ch: Any?) = SettingsComposables.showRenameProgress(state, modifier, c as Composer, restart(changed))
}

class ConfirmDialogRestart(val state: SettingsUiState, val onConfirm: ActionCallback, val onBack: ContentCallback, val onAction: ContentCallback,
                           val modifier: Clip, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Replays the confirm dialog with the same state, callbacks and modifier.
     */
    override fun invoke(c: Any?, ch: Any?) =
        SettingsComposables.showConfirmDialog(state, onConfirm, onBack, onAction, modifier, c as Composer, restart(changed))
}

class ListSectionRestart(val items: List<*>, val label: String, val action: ActionCallback, val content: ContentCallback, val changed: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Replays the list section with the same items, label and callbacks.
     */
    override fun invoke(c: Any?, ch: Any?) = SettingsComposables.showListSection(items, label, action, content, c as Composer, restart(changed))
}

class OptionSheetRestart(val label: String, val value: String, val options: InputOptions, val onValueChange: ActionCallback,
                         val onConfirm: ActionCallback, val onDismiss: ContentCallback, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Replays the option sheet with the value it was first given, not with any text typed since.
     */
    override fun invoke(c: Any?, ch: Any?) =
        SettingsComposables.showOptionSheet(label, value, options, onValueChange, onConfirm, onDismiss, c as Composer, restart(changed))
}

class SettingsCardRestart(val modifier: Clip, val title: String, val description: String, val enabled: Boolean, val onClick: ContentCallback,
                          val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Replays the card with the same title, description, enabled flag and click.
     */
    override fun invoke(c: Any?, ch: Any?) =
        SettingsComposables.showSettingsCard(modifier, title, description, enabled, onClick, c as Composer, restart(changed))
}

class SectionDescriptionRestart(val modifier: Clip, val title: String, val content: ComposableBlock, val changed: Int, val defaults: Int) :
    (Any?, Any?) -> Any? {
    /**
     * defaults goes back unchanged, so the replay leaves out the same optional arguments as the
     * first call.
     */
    override fun invoke(c: Any?, ch: Any?) =
        SettingsComposables.showSectionDescription(modifier, title, content, c as Composer, restart(changed), defaults)
}

class SettingsContentRestart(val state: SettingsUiState, val choices: ChoiceList, val onEvent: ActionCallback, val onSelect: ActionCallback,
                             val c1: ContentCallback, val c2: ContentCallback, val c3: ContentCallback, val c4: ContentCallback,
                             val c5: ContentCallback, val c6: ContentCallback, val c7: ContentCallback, val modifier: Clip,
                             val listState: LazyListState, val onAction: ContentCallback, val changed: Int, val changed1: Int,
                             val defaults: Int) : (Any?, Any?) -> Any? {
    /**
     * Only the first mask gets the forcing bit. changed1 passes through updateChangedFlags as it
     * was saved, and defaults is passed on unchanged.
     */
    override fun invoke(c: Any?, ch: Any?) = SettingsComposables.showSettingsContent(state, choices, onEvent, onSelect, c1, c2, c3, c4, c5, c6, c7,
        modifier, listState, onAction, c as Composer, restart(changed), BitMask.updateChangedFlags(changed1), defaults)
}

class CheckableRowRestart(val modifier: Clip, val title: String, val description: String?, val enabled: Boolean, val icon: IconVector,
                          val onClick: ContentCallback, val changed: Int, val defaults: Int) : (Any?, Any?) -> Any? {
    /**
     * The icon and description replay as saved, including whichever were null.
     */
    override fun invoke(c: Any?, ch: Any?) =
        SettingsComposables.showCheckableRow(modifier, title, description, enabled, icon, onClick, c as Composer, restart(changed), defaults)
}

class SettingsPageRestart(val state: SettingsUiState, val adState: AdState, val choices: ChoiceList, val navController: NavController,
                          val onEvent: ActionCallback, val onStorageAction: ActionCallback, val onContextAction: ContentCallback,
                          val onHelpLink: ContentCallback, val onHelpUrl: ContentCallback, val onPrivacy: ContentCallback,
                          val c1: ContentCallback, val c2: ContentCallback, val c3: ContentCallback, val modifier: Clip,
                          val c4: ContentCallback, val pageIndex: Int, val requestedPage: Int, val onPageChange: ActionCallback,
                          val active: Boolean, val c5: ContentCallback, val changed: Int, val changed1: Int) : (Any?, Any?) -> Any? {
    /**
     * As with the content restart, only changed gets bit 0; changed1 passes through
     * updateChangedFlags untouched.
     */
    override fun invoke(c: Any?, ch: Any?) = SettingsComposables.showSettingsPage(state, adState, choices, navController, onEvent, onStorageAction,
        onContextAction, onHelpLink, onHelpUrl, onPrivacy, c1, c2, c3, modifier, c4, pageIndex, requestedPage, onPageChange, active, c5,
        c as Composer, restart(changed), BitMask.updateChangedFlags(changed1))
}

class ToggleItemRestart(val modifier: Clip, val label: String, val description: String?, val checked: Boolean, val enabled: Boolean,
                        val onCheckedChange: ActionCallback, val changed: Int, val defaults: Int) : (Any?, Any?) -> Any? {
    /**
     * Replays the toggle with the checked value it was saved with.
     */
    override fun invoke(c: Any?, ch: Any?) = SettingsComposables.showToggleItem(modifier, label, description, checked, enabled, onCheckedChange,
        c as Composer, restart(changed), defaults)
}

class FolderPickerRestart(val modifier: Clip, val naming: NamingState, val onChange: ActionCallback, val onBack: ContentCallback,
                          val navController: NavController, val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * Replays the naming page with the saved NamingState.
     */
    override fun invoke(c: Any?, ch: Any?) =
        SettingsComposables.showFolderPicker(modifier, naming, onChange, onBack, navController, c as Composer, restart(changed))
}

// --- state factories and small callbacks ---------------------------------------------------------

class ConfirmDialogStateFactory : ContentCallback {
    /**
     * The dialog, the sheet and the choice list each start hidden.
     */
    override fun invoke(): Any = StateFactory.mutableStateOf(false)
}

class OptionSheetStateFactory : ContentCallback {
    override fun invoke(): Any = StateFactory.mutableStateOf(false)
}

class ChoiceDialogStateFactory : ContentCallback {
    override fun invoke(): Any = StateFactory.mutableStateOf(false)
}

class PageStateFactory : ContentCallback {
    /**
     * The screen opens on the main page.
     */
    override fun invoke(): Any = StateFactory.mutableStateOf(SettingsPage.Main)
}

class PageIndexStateFactory : ContentCallback {
    /**
     * -1 means no outside index has been applied yet, so the first PageIndexEffect with any index
     * from 0 to 4 differs from it and takes effect.
     */
    override fun invoke(): Any = IntState(-1)
}

class TextFieldStateFactory(val value: String) : ContentCallback {
    /**
     * Seeds the sheet's text state with the setting's value at the time the sheet is created.
     */
    override fun invoke(): Any = StateFactory.mutableStateOf(value)
}

/** Sets a flag state (a dialog's or a sheet's visibility). */
open class FlagSet(val flag: MutableValue, val value: Boolean) : ContentCallback {
    /**
     * Writes the same fixed value on every call, so a second call leaves the flag as the first one
     * did.
     */
    override fun invoke(): Any {
        flag.set(value)
        return Unit
    }
}

/**
 * Named fixed-value setters: the dismiss and hide variants write false, and ShowOptionSheet writes
 * true.
 */
class DismissConfirmDialog(flag: MutableValue) : FlagSet(flag, false)
class ShowOptionSheet(flag: MutableValue) : FlagSet(flag, true)
class HideOptionSheet(flag: MutableValue) : FlagSet(flag, false)
class DismissChoiceDialog(flag: MutableValue) : FlagSet(flag, false)

/**
 * A callback that does nothing; the About page's disabled version row uses it.
 */
class NoOpAction : ContentCallback {
    override fun invoke(): Any = Unit
}

class NoOpTextChange : ActionCallback {
    override fun invoke(value: Any?): Any = Unit
}

class ToggleClick(val onCheckedChange: ActionCallback, val checked: Boolean) : ContentCallback {
    /**
     * Sends the opposite of the current value, so a row that shows checked = true calls
     * onCheckedChange(false).
     */
    override fun invoke(): Any? = onCheckedChange(!checked)
}

class SelectChoice(val onSelect: ActionCallback, val dialogVisible: MutableValue) : ActionCallback {
    /**
     * The choice is passed on first and the dialog is closed afterwards; picking the already
     * selected entry goes through the same way.
     */
    override fun invoke(choice: Any?): Any {
        onSelect(choice)
        dialogVisible.set(false)
        return Unit
    }
}

/** A settings event to the view model's onEvent (RecorderViewModel.onSettingChanged). */
class SettingsEventHandler(arity: Int, val viewModel: RecorderViewModel, owner: Class<*>, name: String, signature: String, flags: Int) :
    ActionCallback {
    /**
     * The event must be a ToggleEvent, or the cast throws ClassCastException; of the constructor's
     * arguments only the view model is kept.
     */
    override fun invoke(event: Any?): Any {
        viewModel.onSettingChanged(event as ToggleEvent)
        return Unit
    }
}

/** A storage chosen in the settings' storage choice becomes the current location. */
class StorageAction(val storage: StorageViewModel) : ActionCallback {
    override fun invoke(choice: Any?): Any {
        // A choice that is not a String fails the cast; the string goes to StorageViewModel.select
        // as it is.
        storage.select(choice as String)
        return Unit
    }
}

/** Back on the settings screen also ends a storage operation's message. */
class BackHandlerCallback(val active: Boolean, val viewModel: RecorderViewModel) : ActionCallback {
    override fun invoke(unit: Any?): Any {
        // Every call sends RecorderAction.Cancel, whatever the argument.
        viewModel.handleAction(RecorderAction.Cancel)
        return Unit
    }
}

/** The folder picker's answer: a picked folder is set up, a cancelled picker changes nothing. */
class FolderPicked(val viewModel: RecorderViewModel) : ActionCallback {
    override fun invoke(uri: Any?): Any {
        // The tree picker gives null when it is cancelled, so a null uri sends nothing.
        if (uri != null) viewModel.handleAction(RecorderAction.Record(uri as Uri))
        return Unit
    }
}

/** A created document is where the save goes; without one nothing happens. */
class DocumentPicked(val context: Context, val viewModel: RecorderViewModel) : ActionCallback {
    override fun invoke(uri: Any?): Any {
        // Null means the create dialog was dismissed; only a real uri leads to
        // RecorderAction.Start.
        if (uri != null) viewModel.handleAction(RecorderAction.Start(uri as Uri))
        return Unit
    }
}

/** A picked document is opened; without one nothing happens. */
class ContentPicked(val viewModel: RecorderViewModel) : ActionCallback {
    override fun invoke(uri: Any?): Any {
        // Null means nothing was picked; a uri leads to RecorderAction.Open.
        if (uri != null) viewModel.handleAction(RecorderAction.Open(uri as Uri))
        return Unit
    }
}

/** Opens a web page; without a browser, nothing. */
internal fun Context.view(url: String) = try {
    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the viewer. When no app
    // can open the URL, the exception is swallowed, and both branches give Unit.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
} catch (e: ActivityNotFoundException) {
}

class HelpLinkAction(val context: Context, val url: String) : ContentCallback {
    /**
     * The help link and the help URL act alike: each opens its url through view.
     */
    override fun invoke(): Any = context.view(url)
}

class HelpUrlAction(val context: Context, val url: String) : ContentCallback {
    override fun invoke(): Any = context.view(url)
}

class PrivacyLinkAction(val context: Context, val siteUrl: String, val path: String) : ContentCallback {
    /**
     * siteUrl and path are joined with no separator, so one of them must carry the slash between
     * them.
     */
    override fun invoke(): Any = context.view(siteUrl + path)
}

/** Opens the app's page of the system settings (its permissions). */
class ContextAction(val context: Context) : ContentCallback {
    /**
     * The package: scheme with this app's package name selects the app's own details page, and the
     * new-task flag allows a context that is not an Activity.
     */
    override fun invoke(): Any = context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class PageDisposer(val onPageChange: MutableValue) : ActionCallback {
    /**
     * When the effect leaves the composition it reports -1, the same value that means no page. The
     * callback is read from onPageChange at that moment, so its latest value is used.
     */
    override fun invoke(scope: Any?): DisposableEffectResult = (scope as DisposableEffectScope).onDispose {
        (onPageChange.getValue() as ActionCallback)(-1)
    }
}

// --- effects -------------------------------------------------------------------------------------

/** The view model's effects: the pickers, the phone-state permission and Do Not Disturb access. */
class SettingsEventsEffect(val viewModel: RecorderViewModel, val folderLauncher: ResultLauncher, val documentLauncher: ResultLauncher,
                           val navController: NavController, val onNotificationPolicy: ActionCallback, val onPhoneStatePermission: ActionCallback,
                           val contentLauncher: ResultLauncher, val pickerMissing: String, continuation: Continuation<*>?) : SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // collect suspends for as long as this effect runs and handles one effect at a time, in
        // the order they are emitted. An EffectEvent of any other type matches no branch and is
        // skipped.
        viewModel.eventFlow.collect { effect ->
            try {
                // The launchers throw ActivityNotFoundException when no app can take the request;
                // the catch shows pickerMissing, and collection goes on with the next effect.
                when (effect) {
                    is OpenEffect -> folderLauncher.launch(effect.uri)
                    is SaveEffect -> documentLauncher.launch(effect.target.name)
                    is StartEffect -> contentLauncher.launch("*/*")
                    // The permission request and the policy request go to their callbacks with
                    // Unit.
                    PhoneStatePermissionEffect -> onPhoneStatePermission(Unit)
                    NotificationPolicyEffect -> onNotificationPolicy(Unit)
                }
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(viewModel.context, pickerMissing, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Tells the view model whether the current storage location can be used. */
class StorageAvailabilityEffect(val missing: Boolean, val viewModel: RecorderViewModel, continuation: Continuation<*>?) : SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // Replaces the whole state with a copy that differs only in storageMissing.
        viewModel.state.value = viewModel.state.value.copy(storageMissing = missing)
    }
}

class RequestFocusEffect(val focus: FocusRequest, continuation: Continuation<*>?) : SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // Works only if the field that holds this requester was composed before the effect runs.
        focus.real.requestFocus()
    }
}

/** Settings are read again when the screen comes back into view. */
class PageChangeEffect(val active: Boolean, val onEvent: ActionCallback, continuation: Continuation<*>?) : SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // Only an active screen sends Refresh; an inactive run does nothing.
        if (active) onEvent(ToggleEvent.Refresh)
    }
}

/** A new page index from outside opens that page. */
class PageIndexEffect(val pageIndex: Int, val lastIndex: MutableIntValue, val page: MutableValue, continuation: Continuation<*>?) :
    SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // Example: with lastIndex -1, pageIndex 2 opens Storage (Main 0, Naming 1, Storage 2,
        // About 3, License 4) and stores 2. A later run with 2 changes nothing, so the user's own
        // navigation stays, and 7 is out of range and ignored.
        if (pageIndex != lastIndex.getIntValue() && pageIndex in SettingsPage.entries.indices) {
            page.set(SettingsPage.entries[pageIndex])
            lastIndex.setIntValue(pageIndex)
        }
    }
}

/** A requested page opens once its request comes. */
class RequestedPageEffect(val requestedPage: Int, val onEvent: ActionCallback, val page: MutableValue, continuation: Continuation<*>?) :
    SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // Unlike PageIndexEffect there is no last-index check, so each run with 3 opens About
        // again; values out of range do nothing.
        if (requestedPage in SettingsPage.entries.indices) page.set(SettingsPage.entries[requestedPage])
    }
}

/** Tells the holder which page shows. */
class PageReportEffect(val onPageChange: MutableValue, val page: MutableValue, continuation: Continuation<*>?) : SuspendEffect(continuation) {
    /**
     * Reports the shown page by ordinal, About as 3; the callback is read from its MutableValue
     * when the effect runs.
     */
    override suspend fun run(scope: CoroutineScope) {
        (onPageChange.getValue() as ActionCallback)((page.getValue() as SettingsPage).ordinal)
    }
}

/** Back from a page: to About from its pages, else to the main page. */
class PageBackEffect(val onEvent: ActionCallback, val page: MutableValue, continuation: Continuation<*>?) : SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // page must hold a SettingsPage, or the cast throws.
        val current = page.getValue() as SettingsPage
        // License, ordinal 4, is the only page at or past License, so it goes back to About; Main,
        // Naming, Storage and About all go to Main.
        page.set(if (current.ordinal >= SettingsPage.License.ordinal) SettingsPage.About else SettingsPage.Main)
    }
}

// --- page switching ------------------------------------------------------------------------------

/** A page and the page that back leads to from it. */
class PageTransition(@JvmField val page: SettingsPage, @JvmField val target: SettingsPage)

/** Back on a page: its transition (null where back leaves the screen) and the effect that goes back. */
class BackState(@JvmField var transition: PageTransition?, @JvmField var effect: SuspendEffect, @JvmField val scope: CoroutineScope) {
    /**
     * The effect runs in a new coroutine, so the page changes after back returns, not during the
     * call.
     */
    fun back() {
        // The SuspendEffect is called as a suspend function with the launched scope as its
        // receiver; at runtime it must be one, or the cast fails.
        scope.launch { (effect as suspend CoroutineScope.() -> Any?).invoke(this) }
    }
}

object PageTransitions {
    @JvmStatic fun rememberBackState(transition: PageTransition?, effect: SuspendBlock, composer: ComposeScope): BackState {
        // The scope is tied to this call's place in the composition and is cancelled when that
        // place leaves it, which also cancels a back still running.
        val scope = composed(composer) { rememberCoroutineScope() }
        val state = BackState(transition, effect as SuspendEffect, scope)
        // System back is caught only while a transition exists. With null the handler is disabled,
        // and back goes on to the next handler and leaves the screen.
        compose(composer) { BackHandler(transition != null) { state.back() } }
        return state
    }

    /**
     * The transition follows page; the label names it in Compose tooling.
     */
    @JvmStatic fun rememberTransitionState(page: SettingsPage, backState: BackState, composer: ComposeScope) =
        TransitionState(composed(composer) { updateTransition(page as Any, "settings page") })
}

class PageBackPress(val backState: BackState) : ActionCallback {
    override fun invoke(unit: Any?): Any {
        backState.back()
        return Unit
    }
}

object AnimatedPages {
    /** The current page, switched with the transition's animation. */
    @JvmStatic fun content(transition: TransitionState, modifier: Clip, onBack: Any?, a: Any?, b: Any?, content: ComposableBlock,
                           composer: ComposeScope, changed: Int, defaults: Int) = compose(composer) {
        // Each page is composed through the ComposableBlock with the AnimatedContentScope as
        // receiver, the target page, the current composer and a changed mask of 0, which are
        // exactly the four arguments SettingsPageContent takes.
        transition.real.AnimatedContent(modifier.real) { page -> content.real.invoke(this, page, androidx.compose.runtime.currentComposer, 0) }
    }
}

// --- content -------------------------------------------------------------------------------------

/** A line of text as a list item's headline or supporting text. */
open class TextLine(val text: String?) : (Any?, Any?) -> Any? {
    /**
     * A null text shows as an empty line.
     */
    override fun invoke(c: Any?, ch: Any?) = compose(c) { Text(text ?: "") }
}

/**
 * These subclasses only fix which text fills which slot; they behave the same.
 */
class SettingsItemHeadline(label: String) : TextLine(label)
class SettingsItemSupporting(summary: String?) : TextLine(summary)
class CardHeadline(title: String) : TextLine(title)
class CardSupporting(description: String) : TextLine(description)
class RowHeadline(title: String) : TextLine(title)
class RowSupporting(description: String?) : TextLine(description)
class ToggleHeadline(label: String) : TextLine(label)
class ToggleSupporting(description: String?) : TextLine(description)
class OptionSheetTitle(label: String) : TextLine(label)

class RowTrailingIcon(val icon: IconVector) : (Any?, Any?) -> Any? {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    override fun invoke(c: Any?, ch: Any?) = compose(c) { Icon(icon.real, null) }
}

class ToggleSwitch(val onCheckedChange: ActionCallback, val checked: Boolean, val enabled: Boolean) : (Any?, Any?) -> Any? {
    /**
     * The switch reports the value it would take. It shows that value only once the caller passes
     * it back as checked.
     */
    override fun invoke(c: Any?, ch: Any?) = compose(c) { Switch(checked, { onCheckedChange(it) }, enabled = enabled) }
}

/** A dialog's text button. */
open class DialogButton(val label: Int, val onClick: () -> Unit) : (Any?, Any?) -> Any? {
    /**
     * label is a string resource id, looked up during composition.
     */
    override fun invoke(c: Any?, ch: Any?) = compose(c) { TextButton(onClick) { Text(stringResource(label)) } }
}

/**
 * Hides the dialog first, then confirms with Unit.
 */
class ConfirmButtonContent(onConfirm: ActionCallback, dialogVisible: MutableValue) :
    DialogButton(R.string.settings_naming_rename, { dialogVisible.set(false); onConfirm(Unit) })

class DismissButtonContent(dialogVisible: MutableValue) : DialogButton(android.R.string.cancel, { dialogVisible.set(false) })

class ListDialogConfirm(onDismiss: ContentCallback) : DialogButton(android.R.string.cancel, { onDismiss() })

class OptionSheetDismiss(onDismiss: ContentCallback) : DialogButton(android.R.string.cancel, { onDismiss() })

/**
 * The text is read when the button is clicked, so the latest typed value is confirmed; the sheet
 * closes after onConfirm.
 */
class OptionSheetConfirm(onDismiss: ContentCallback, onConfirm: ActionCallback, text: MutableValue) :
    DialogButton(android.R.string.ok, { onConfirm(text.getValue()); onDismiss() })

class OptionSheetField(val focus: FocusRequest, val text: MutableValue, val onValueChange: ActionCallback, val options: InputOptions) :
    (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = compose(c) {
        // Each keystroke updates the local text state and is also passed on, so the field shows
        // the edit even if onValueChange stores nothing.
        OutlinedTextField(text.getValue() as String, { text.set(it); onValueChange(it) }, RealModifier.focusRequester(focus.real),
            keyboardOptions = options.real, singleLine = true)
    }
}

/** The options of a choice dialog, the chosen one marked. */
class ListDialogContent(val items: List<*>, val onSelect: ActionCallback, val selected: String) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = compose(c) {
        Column {
            for (item in items) {
                // selectable gives the whole row the click and the selected state for
                // accessibility. Items are compared with equals, so every entry equal to selected
                // is marked.
                Row(RealModifier.selectable(item == selected) { onSelect(item) }.padding(vertical = 8.dp)) {
                    // A null onClick leaves clicking to the row.
                    RadioButton(item == selected, null)
                    Text(item.toString(), RealModifier.padding(start = 8.dp))
                }
            }
        }
    }
}

class SectionBody(val content: ComposableBlock) : (Any?, Any?, Any?) -> Any? {
    /**
     * The incoming changed mask is dropped and 0 passed instead, so every input of the block
     * counts as uncertain.
     */
    override fun invoke(scope: Any?, c: Any?, ch: Any?) = content.invoke(scope, c, 0)
}

object ComposableSingletons {
    /**
     * Built once when the object is first used and shared by every dialog and card that shows
     * them.
     */
    @JvmField val confirmDialogTitle = ComposableBlock(1, false, TextResource(R.string.settings_naming_rename_title))
    @JvmField val confirmDialogText = ComposableBlock(2, false, TextResource(R.string.settings_naming_rename_message))
    @JvmField val listDialogTitle = ComposableBlock(3, false, TextResource(R.string.pref_storage))
    @JvmField val cardTrailingContent = ComposableBlock(4, false, RowTrailingIcon(Icons.chevron()))
}

class TextResource(val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = compose(c) { Text(stringResource(id)) }
}

/** The recordings the bulk rename will rename, and the button that asks to go ahead. */
class RenameListContent(val state: SettingsUiState, val onConfirm: ActionCallback, val onAction: ContentCallback, val dialogVisible: MutableValue) :
    ActionCallback {
    override fun invoke(scope: Any?): Any {
        (scope as LazyListScope).item {
            ListItem({ Text(stringResource(R.string.settings_naming_rename_message)) },
                trailingContent = { TextButton({ dialogVisible.set(true) }) { Text(stringResource(R.string.settings_naming_rename)) } })
            // Progress shows while a rename runs, and also after one while renameTotal is above 0;
            // running false with a total of 0 hides it.
            if (state.renameRunning || state.renameTotal > 0) SettingsComposables.showRenameProgress(state, Clips.EMPTY, ComposeScope.wrap(
                androidx.compose.runtime.currentComposer), 0)
        }
        return Unit
    }
}

/**
 * The main settings list: naming, the options that act while recording, storage, about. The
 * content callbacks open the naming, storage and about pages.
 */
class SettingsListContent(val openAbout: ContentCallback, val onHelp: ContentCallback, val onPrivacy: ContentCallback, val state: SettingsUiState,
                          val openAppSettings: ContentCallback, val choices: ChoiceList, val dialogVisible: MutableValue, val onEvent: ActionCallback,
                          val onAction: ContentCallback, val openStorage: ContentCallback, val openNaming: ContentCallback,
                          val onContext: ContentCallback) : ActionCallback {
    override fun invoke(scope: Any?): Any {
        val list = scope as LazyListScope
        // enabled is false while recording; StorageContent uses it, while NamingContent tests
        // recording itself.
        val enabled = !state.recording
        // The three sections and the about row share one lazy item, so they compose as a block
        // rather than one by one.
        list.item {
            val c = ComposeScope.wrap(androidx.compose.runtime.currentComposer)
            SettingsComposables.showSectionDescription(null, stringResource(R.string.settings_naming), ComposableBlock(5, true, NamingContent(this@SettingsListContent)), c, 0, 1)
            SettingsComposables.showSectionDescription(null, stringResource(R.string.settings_recording), ComposableBlock(6, true, ToggleContent(this@SettingsListContent)), c, 0, 1)
            SettingsComposables.showSectionDescription(null, stringResource(R.string.pref_storage), ComposableBlock(7, true, StorageContent(this@SettingsListContent, enabled)), c, 0, 1)
            SettingsComposables.showCheckableRow(null, stringResource(R.string.settings_about), state.appName, true, null, openAbout, c, 0, 0x11)
        }
        return Unit
    }
}

/** The naming card: title pattern, next number, file pattern and spaces (NamingPatternContent). */
class NamingContent(val list: SettingsListContent) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, ch: Any?): Any {
        val state = list.state
        val composer = c as Composer
        compose(c) {
            // The title row's summary is the preview title, or empty when there is no preview.
            SettingsComposables.showSettingsItem(null, stringResource(R.string.pref_naming_title_pattern), state.titlePattern,
                state.namingPreview?.title ?: "", !state.recording, null, null, { list.onEvent(ToggleEvent.TitlePattern(it as String)) }, composer, 0, 0x60)
            // Input goes through toIntOrNull: 42 sends NextFileNumber(42), while 12a or an empty
            // field sends nothing.
            SettingsComposables.showSettingsItem(null, stringResource(R.string.pref_naming_next_number), state.nextFileNum.toString(),
                null, !state.recording, InputOptions(KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)), null,
                { (it as String).toIntOrNull()?.let { n -> list.onEvent(ToggleEvent.NextFileNumber(n)) } }, composer, 0, 0x48)
        }
        // NamingPatternContent is composed after the two rows, and its result is what this block
        // returns.
        return NamingPatternContent(state, rg3 { list.onEvent(it) }).e(r51(scope as ColumnScope), c, ch)
    }
}

/** The options of recording: call pause, silent mode, keep screen on, crash reports. */
class ToggleContent(val list: SettingsListContent) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, ch: Any?) = compose(c) {
        val state = list.state
        val composer = c as Composer
        val onEvent = list.onEvent
        // The four toggles stay enabled while recording, unlike naming and storage; each sends its
        // event with the new Boolean.
        SettingsComposables.showToggleItem(null, stringResource(R.string.pref_call_pause), null, state.callPauseEnabled, true,
            { onEvent(ToggleEvent.PhoneState(it as Boolean)) }, composer, 0, 4)
        SettingsComposables.showToggleItem(null, stringResource(R.string.pref_silent_mode), null, state.silentModeEnabled, true,
            { onEvent(ToggleEvent.SilentMode(it as Boolean)) }, composer, 0, 4)
        SettingsComposables.showToggleItem(null, stringResource(R.string.pref_keep_screen_on), null, state.keepScreenOn, true,
            { onEvent(KeepScreenOnToggled(it as Boolean)) }, composer, 0, 4)
        SettingsComposables.showToggleItem(null, stringResource(R.string.pref_crash_reporting), null, state.crashReportingEnabled, true,
            { onEvent(ToggleEvent.CrashReporting(it as Boolean)) }, composer, 0, 4)
    }
}

/** The storage card: the current location (a choice among them), and the storage page. */
class StorageContent(val list: SettingsListContent, val enabled: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, ch: Any?) = compose(c) {
        val composer = c as Composer
        val transfer = list.state.transfer
        // An empty selection shows the none text, and tapping the row opens the storage choice
        // dialog.
        SettingsComposables.showCheckableRow(null, stringResource(R.string.pref_storage_location),
            list.choices.selected.ifEmpty { stringResource(R.string.pref_storage_none) }, enabled, null,
            { list.dialogVisible.set(true) }, composer, 0, 0x10)
        SettingsComposables.showCheckableRow(null, stringResource(R.string.open_storage), null, enabled, null, list.openStorage, composer, 0, 0x14)
        // The bar has no progress value and shows only while a transfer is RUNNING.
        if (transfer.stage == TransferStage.RUNNING) {
            LinearProgressIndicator(RealModifier.padding(16.dp))
        }
        // A non-empty transfer message and a missing storage each show as their own error line.
        if (transfer.message.isNotEmpty()) ListItem({ Text(transfer.message, color = MaterialTheme.colorScheme.error) })
        if (list.state.storageMissing) ListItem({ Text(stringResource(R.string.err_storage_not_available), color = MaterialTheme.colorScheme.error) })
    }
}

/** The settings' pages: the main list, the naming page, storage, about and the font licence. */
class SettingsPageContent(val scroll: TopBarScroll, val backState: BackState, val active: Boolean, val page: MutableValue, val modifier: Clip,
                          val state: SettingsUiState, val onEvent: ActionCallback, val onSite: ContentCallback, val navController: NavController,
                          val adState: AdState, val c1: ContentCallback, val c4: ContentCallback, val choices: ChoiceList,
                          val onStorageAction: ActionCallback, val onAppSettings: ContentCallback, val onHelp: ContentCallback,
                          val onPrivacy: ContentCallback, val c2: ContentCallback, val listState: LazyListState, val c5: ContentCallback,
                          val c3: ContentCallback) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each call makes a callback that writes target into the page state; the AnimatedPages
     * transition then switches the content.
     */
    private fun open(target: SettingsPage) = ContentCallback { page.set(target); Unit }

    override fun invoke(scope: Any?, target: Any?, c: Any?, ch: Any?): Any {
        val composer = c as Composer
        // Back from a page's header goes through the same BackState as system back.
        val back = ContentCallback { backState.back(); Unit }
        when (target as SettingsPage) {
            SettingsPage.Main -> SettingsComposables.showSettingsContent(state, choices, onEvent, onStorageAction, open(SettingsPage.Naming),
                open(SettingsPage.Storage), open(SettingsPage.About), onAppSettings, onHelp, onPrivacy, onAppSettings, modifier, listState, null,
                composer, 0, 0, 0x3000)
            SettingsPage.Naming -> SettingsComposables.showFolderPicker(modifier, state.naming, onEvent, back, navController, composer, 0)
            // onStorageAction must be a StorageAction here, or the cast throws. Opening a location
            // sends its uri parsed, or null when the entry or its uri is null.
            SettingsPage.Storage -> StorageComposables.StoragePickerScreen((onStorageAction as StorageAction).storage.state.value,
                { onEvent(ToggleEvent.Config(it as RecorderAction)) }, { onEvent(ToggleEvent.Config(RecorderAction.Open(
                    (it as LocationEntry2?)?.location?.uri?.let { uri -> Uri.parse(uri) }))) }, { back() }, MessageSink(), EmptyModifier(modifier.real), composer as ei3, 0)
            SettingsPage.About -> compose(c) {
                Column(modifier.real) {
                    ScreenHeaders.header(back, stringResource(R.string.settings_about), false, composer, 0, 0)
                    // The version row is disabled and its click does nothing.
                    SettingsComposables.showCheckableRow(null, stringResource(R.string.settings_version), state.appName, false, null, NoOpAction(), composer, 0, 0x10)
                    SettingsComposables.showCheckableRow(null, stringResource(R.string.button_help), null, true, null, onHelp, composer, 0, 0x14)
                    SettingsComposables.showCheckableRow(null, stringResource(R.string.settings_site), null, true, null, onSite, composer, 0, 0x14)
                    SettingsComposables.showCheckableRow(null, stringResource(R.string.settings_privacy), null, true, null, onPrivacy, composer, 0, 0x14)
                    SettingsComposables.showCheckableRow(null, stringResource(R.string.settings_manrope_license_name), null, true, null,
                        open(SettingsPage.License), composer, 0, 0x14)
                }
            }
            SettingsPage.License -> compose(c) {
                Column(modifier.real) {
                    ScreenHeaders.header(back, stringResource(R.string.settings_manrope_license_name), false, composer, 0, 0)
                    // The licence text is laid out with 16 dp of padding.
                    Column(RealModifier.padding(16.dp)) { ManropeLicenseContent().invoke(composer, 0) }
                }
            }
        }
        return Unit
    }
}

/** The naming page's editor: a header with back; the naming card itself is on the main page. */
object NamingScreens {
    /**
     * Shows only a top bar with no title, whose back button calls onBack.
     */
    @JvmStatic fun namingEditor(naming: NamingState, onChange: ActionCallback, adapter: ActionCallback, onBack: ContentCallback,
                                navController: NavController, modifier: Clip, composer: ComposeScope, changed: Int) =
        ScreenHeaders.header(onBack, null, false, composer, 0, 0)
}

/** A naming change from the naming page to the view model. */
class NamingChange(val onChange: ActionCallback) : ActionCallback {
    /**
     * Passes the event through unchanged.
     */
    override fun invoke(event: Any?): Any? = onChange(event)
}

class CallbackAdapter(val arity: Int, val onChange: ActionCallback) : ActionCallback {
    /**
     * Passes the value through unchanged.
     */
    override fun invoke(value: Any?): Any? = onChange(value)
}

/** On the naming page, the settings are read again. */
class FolderPickerEffect(continuation: Continuation<*>?, val onChange: ActionCallback) : SuspendEffect(continuation) {
    override suspend fun run(scope: CoroutineScope) {
        // Asks for a reload each time the effect runs.
        onChange(ToggleEvent.Reload)
    }
}

/** The file-name pattern typed in its sheet. */
class PatternChangeHandler(val onChange: rg3) : rg3 {
    /**
     * The value must be a String; it is sent wrapped in ToggleEvent.FilePattern.
     */
    override fun b(value: Any?): Any? = onChange.b(ToggleEvent.FilePattern(value as String))
}

/** The replace-spaces switch. */
class IndexedCallback(val index: Int, val onChange: rg3) : rg3 {
    /**
     * The value must be a Boolean; it is sent wrapped in ToggleEvent.ReplaceSpaces.
     */
    override fun b(value: Any?): Any? = onChange.b(ToggleEvent.ReplaceSpaces(value as Boolean))
}

/** A ColumnScope as the code casts it. */
class r51(@JvmField val real: ColumnScope)

object uc9 {
    @JvmStatic fun b(id: Int, composer: ComposeScope) = StringResources.stringResource(id, composer)

    @JvmStatic fun c(id: Int, args: Array<Any?>, composer: ComposeScope) = StringResources.formattedString(id, args, composer)

    /**
     * count picks the plural form and args fill the format: in English a count of 1 picks the one
     * form and 3 picks the other form.
     */
    @JvmStatic fun a(id: Int, count: Int, args: Array<Any?>, composer: ComposeScope) =
        composed(composer) { androidx.compose.ui.res.pluralStringResource(id, count, *(args as Array<Any>)) }
}

object ra6 {
    @JvmStatic fun i(m: Clip, horizontal: Float, vertical: Float, defaults: Int) = Paddings.padding(m, horizontal, vertical, defaults)

    @JvmStatic fun h(m: Clip, horizontal: Float, vertical: Float) = Paddings.symmetric(m, horizontal, vertical)

    /**
     * The same padding on all four sides, read as dp.
     */
    @JvmStatic fun g(m: Clip, all: Float) = EmptyModifier(m.real.padding(all.dp))

    @JvmStatic fun b(start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = Paddings.values(start, top, end, bottom, defaults)
}

/** material3 HorizontalDivider(modifier, thickness, color). */
object eh2 {
    /**
     * Only the modifier reaches material3, so the divider keeps material3's default thickness and
     * colour.
     */
    @JvmStatic fun a(modifier: Clip, thickness: Float, color: Long, composer: ComposeScope, changed: Int, defaults: Int) =
        compose(composer) { HorizontalDivider(modifier.real) }
}
