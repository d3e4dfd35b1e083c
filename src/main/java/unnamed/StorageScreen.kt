@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope

// The storage page's lost closures (StorageComposables) and the library names only it uses.

// --- library names -------------------------------------------------------------------------------

/** An ImageVector as the code holds it. */
class ft3(@JvmField val real: ImageVector)

/** ImageVector.Builder(name, width, height, viewport width, viewport height, ...). */
class dt3(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
          autoMirror: Boolean, defaults: Int) {
    @JvmField val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun b() = ft3(real.build())

    companion object {
        @JvmStatic fun a(builder: dt3, nodes: List<PathNode>, fill: f29) {
            builder.real.addPath(nodes, fill = fill.real)
        }
    }
}

/** A PathBuilder under its obfuscated names; a is its nodes. */
class bf6 {
    private val builder = PathBuilder()
    @JvmField val a: List<PathNode> = builder.nodes

    fun a() = builder.close()
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = builder.curveTo(x1, y1, x2, y2, x3, y3)
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun d(x: Float) = builder.horizontalLineTo(x)
    fun e(dx: Float) = builder.horizontalLineToRelative(dx)
    fun f(x: Float, y: Float) = builder.lineTo(x, y)
    fun g(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)
    fun h(x: Float, y: Float) = builder.moveTo(x, y)
    fun k(y: Float) = builder.verticalLineTo(y)
    fun l(dy: Float) = builder.verticalLineToRelative(dy)
}

/** A solid fill of a colour. */
class f29(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}

/** The path fill types; a is NonZero. */
object tda {
    @JvmField val a = 0
}

/** The storage icons, built on first use. */
object qa3 {
    @JvmField var a: ft3? = null
}

object ra3 {
    @JvmField var a: ft3? = null
}

/** material3 Text (see TextComponents). */
object ru9 {
    @JvmStatic fun b(text: String, modifier: Clip?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, decoration: Any?,
                     lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: ComposeScope,
                     changed: Int, changed1: Int, defaults: Int) =
        TextComponents.text(text, modifier, color, fontSize, fontStyle, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines,
            minLines, style, composer, changed, changed1, defaults)
}

/** rememberSaveable. */
object do7 {
    @JvmStatic fun r(inputs: Array<Any?>, init: Any, composer: ComposeScope, changed: Int) = SaveableState.rememberSaveable(inputs, init, composer, changed)
}

object bh9 {
    /** AlertDialog(onDismiss, confirm, modifier, dismiss, title, text, colour). */
    @JvmStatic fun a(onDismiss: Any, confirm: Any, modifier: Clip?, dismiss: Any?, title: Any?, text: Any?, color: Long, composer: ComposeScope,
                     changed: Int, defaults: Int) = Dialogs.alertDialog(onDismiss, confirm, modifier, dismiss, title, text, color, composer, changed, defaults)

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, content). */
    @JvmStatic fun b(expanded: Boolean, onDismiss: Any, modifier: Clip?, offset: Long, content: Any, composer: ComposeScope, changed: Int, defaults: Int) =
        compose(composer) {
            DropdownMenu(expanded, { (onDismiss as () -> Any?)() }, offset = DpOffset(Float.fromBits((offset shr 32).toInt()).dp,
                Float.fromBits(offset.toInt()).dp)) { (content as ComposableBlock).invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
}

/** Spacer(modifier). */
object r29 {
    @JvmStatic fun a(composer: ComposeScope, modifier: Clip) = compose(composer) { Spacer(modifier.real) }
}

/** LinearProgressIndicator, with a progress (b) or without (c). */
object dz6 {
    @JvmStatic fun b(progress: Any, modifier: Clip, color: Long, track: Long, cap: Int, gap: Float, stop: Any?, composer: ComposeScope, changed: Int,
                     defaults: Int) = ProgressIndicators.linearProgress(progress, modifier, color, track, cap, gap, stop, composer, changed, defaults)

    @JvmStatic fun c(modifier: Clip, color: Long, track: Long, cap: Int, gap: Float, composer: ComposeScope, changed: Int) =
        ProgressIndicators.indeterminateLinearProgress(modifier, color, track, cap, gap, composer, changed)
}

/** joinToString(separator). */
object w31 {
    @JvmStatic fun u(items: Iterable<*>, separator: String, prefix: Any?, postfix: Any?, transform: Any?, defaults: Int) = items.joinToString(separator)
}

/** listOfNotNull. */
object r10 {
    @JvmStatic fun o(items: Array<Any?>) = items.filterNotNull()
}

/** String equality. */
object o04 {
    @JvmStatic fun b(a: String?, b: String?) = a == b
}

/** LazyColumn (see LazyLists). */
object n74 {
    @JvmStatic fun a(changed: Int, defaults: Int, alignment: Any?, fling: Any?, arrangement: HorizontalArrangement?, overscroll: Any?, content: Any,
                     composer: ComposeScope, state: LazyListState?, modifier: Clip, padding: PaddingValues, reverse: Boolean) =
        LazyLists.lazyColumn(changed, defaults, alignment, fling, arrangement, overscroll, content, composer, state, modifier, padding, reverse)
}

/** A header with a back button (see ScreenHeaders). */
object ik8 {
    @JvmStatic fun a(onBack: Any, title: String?, large: Boolean, composer: ComposeScope, changed: Int, defaults: Int) =
        ScreenHeaders.header(onBack, title, large, composer, changed, defaults)
}

/** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
object qs {
    @JvmStatic fun c(visible: Boolean, modifier: Clip?, enter: Any?, exit: Any?, label: String?, content: Any, composer: ComposeScope, changed: Int,
                     defaults: Int) = compose(composer) {
        AnimatedVisibility(visible) { (ComposableBlock.content(content) as kotlin.jvm.functions.Function3<Any?, androidx.compose.runtime.Composer, Int, Any?>)
            .invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

/** The title of a location's actions. */
object ag6 {
    @JvmField val k = ComposableBlock(8, false, TextResource(R.string.storage_folder))
}

// --- the screen's model --------------------------------------------------------------------------

/** A question before a storage step: its message, its confirm label and what confirming does. */
class ConfirmationDialogState(@JvmField val message: String, @JvmField val confirmText: String, @JvmField val onConfirm: pg3)

// --- restart updaters ----------------------------------------------------------------------------

private fun restart(changed: Int) = BitMask.updateChangedFlags(changed or 1)

class ab9(val location: LocationItem, val onClick: rg3, val onLongClick: rg3, val isEnabled: Boolean, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = StorageComposables.StorageLocationItem(location, onClick, onLongClick, isEnabled, c as ei3, restart(changed))
}

class gb9(val location: LocationItem, val onClick: rg3, val onLongClick: rg3, val isEnabled: Boolean, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) =
        StorageComposables.StorageLocationItemContent(location, onClick, onLongClick, isEnabled, c as ei3, restart(changed))
}

class jb9(val modifier: xn5, val title: String, val content: h91, val changed: Int, val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = StorageComposables.SectionHeader(modifier, title, content, c as ei3, restart(changed), defaults)
}

class nb9(val entry: LocationEntry2, val readOnly: Boolean, val onClick: rg3, val onDismiss: pg3, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = StorageComposables.LocationActions(entry, readOnly, onClick, onDismiss, c as ei3, restart(changed))
}

class sa9(val state: ConfirmationDialogState, val onDismiss: pg3, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = StorageComposables.ConfirmationDialog(state, onDismiss, c as ei3, restart(changed))
}

class yb9(val picker: StorageState, val onLocationSelect: rg3, val onLocationConfirm: rg3, val onBack: pg3, val toaster: MessageSink,
          val modifier: xn5, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) =
        StorageComposables.StoragePickerScreen(picker, onLocationSelect, onLocationConfirm, onBack, toaster, modifier, c as ei3, restart(changed))
}

// --- initial states and callbacks ----------------------------------------------------------------

/** The actions dialog of a location starts closed. */
class bb9 : pg3 {
    override fun a(): Any = StateFactory.mutableStateOf(false)
}

/** No location is selected at first. */
class ho4(val kind: Int) : pg3 {
    override fun a(): Any = StateFactory.mutableStateOf(null)
}

/** The location's name, as its actions dialog shows it. */
class an5(val kind: Int, val entry: LocationEntry2) : pg3 {
    override fun a(): Any = StateFactory.mutableStateOf(entry.displayName)
}

/** The location's recordings and their size, as its actions dialog shows them. */
class kb9(val entry: LocationEntry2) : pg3 {
    override fun a(): Any = StateFactory.mutableStateOf(entry.volumeId.ifEmpty { null }?.let { "$it \u2022 ${entry.sizeText}" } ?: entry.sizeText)
}

/** Sets a state: the selected location's id (om5) or the closing of a menu (cq4). */
class om5(val kind: Int, val state: fu5) : rg3 {
    override fun b(value: Any?): Any {
        state.setValue(value)
        return Unit
    }
}

class cq4(val kind: Int, val state: fu5) : pg3 {
    override fun a(): Any {
        state.setValue(false)
        return Unit
    }
}

/** Closes the selection's dialog. */
class sb9(val kind: Int, val state: fu5) : pg3 {
    override fun a(): Any {
        state.setValue(null)
        return Unit
    }
}

class fb9(val showActions: fu5) : pg3 {
    override fun a(): Any {
        showActions.setValue(false)
        return Unit
    }
}

/** Choosing a location: it is handed to the screen's holder. */
class cb9(val entry: LocationEntry2, val location: LocationItem, val onClick: rg3, val onLongClick: rg3) : pg3 {
    override fun a(): Any? = onClick.b(location)
}

/** A tap on a location: its menu when the folder can be read, else its actions. */
class db9(val entry: LocationEntry2, val location: LocationItem, val cardClick: pg3, val showActions: fu5, val menuExpanded: fu5) : pg3 {
    override fun a(): Any {
        if (location.accessible) menuExpanded.setValue(true) else showActions.setValue(true)
        return Unit
    }
}

/** Confirming the selection's dialog: the location to fix, or null to add one. */
class ib9(val onLocationConfirm: rg3, val entry: LocationEntry2?) : pg3 {
    override fun a(): Any? = onLocationConfirm.b(entry)
}

/** The load's progress. */
class vb9(val progress: Float) : pg3 {
    override fun a(): Any = progress
}

// --- content -------------------------------------------------------------------------------------

/** The menu of a location: use it, make it the default, or its actions. */
class eb9(val location: LocationItem, val cardClick: pg3, val entry: LocationEntry2, val onClick: rg3, val isEnabled: Boolean,
          val showActions: fu5, val menuExpanded: fu5) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, ch: Any?) = compose(c) {
        DropdownMenuItem({ Text(stringResource(R.string.location_apply)) }, { menuExpanded.setValue(false); cardClick.a() }, enabled = isEnabled)
        DropdownMenuItem({ SetDefaultButtonContent().invoke(ComposeScope.wrap(androidx.compose.runtime.currentComposer), 0) },
            { menuExpanded.setValue(false); onClick.b(RecorderAction.Pause(entry)) }, enabled = isEnabled && !entry.isCurrent)
        DropdownMenuItem({ Text(stringResource(R.string.storage_actions)) }, { menuExpanded.setValue(false); showActions.setValue(true) })
    }
}

/** A section's card content. */
class hb9(val content: h91) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, ch: Any?) = content.invoke(c, 0)
}

/** The actions dialog's close button. */
class lb9(val onDismiss: pg3) : DialogButton(R.string.storage_close, { onDismiss.a() })

/** A question's buttons and text. */
class zb9(val onDismiss: pg3, val state: ConfirmationDialogState) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = compose(c) { TextButton({ state.onConfirm.a(); onDismiss.a() }) { Text(state.confirmText) } }
}

class qa9(onDismiss: pg3) : DialogButton(android.R.string.cancel, { onDismiss.a() })

class ra9(state: ConfirmationDialogState) : TextLine(state.message)

/**
 * The actions of a location: its name and recordings, make it the default, hide its recordings
 * from media apps (.nomedia), and remove it after a question.
 */
class mb9(val entry: LocationEntry2, val onDismiss: pg3, val onClick: rg3, val readOnly: Boolean, val label: fu5, val info: fu5) :
    (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, ch: Any?) = compose(c) {
        var confirmRemove by remember { mutableStateOf(false) }
        Column {
            Text(label.getValue() as String)
            Text(info.getValue() as String)
            if (!readOnly) {
                TextButton({ onClick.b(RecorderAction.Pause(entry)); onDismiss.a() }, enabled = !entry.isCurrent) {
                    SetDefaultButtonContent().invoke(ComposeScope.wrap(androidx.compose.runtime.currentComposer), 0)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.storage_nomedia), RealModifier.weight(1f))
                    Switch(entry.location.nomedia, { onClick.b(RecorderAction.ToggleVisible(entry, it)); onDismiss.a() })
                }
                TextButton({ confirmRemove = true }) { Text(stringResource(R.string.storage_remove)) }
            }
        }
        if (confirmRemove) {
            StorageComposables.ConfirmationDialog(ConfirmationDialogState(stringResource(R.string.storage_remove_message, entry.displayName),
                stringResource(R.string.storage_remove), pg3 { onClick.b(RecorderAction.Resume(entry)); onDismiss.a() }),
                pg3 { confirmRemove = false }, ComposeScope.wrap(androidx.compose.runtime.currentComposer), 0)
        }
    }
}

/** The add button of the storage page: it asks to add a location (id -1). */
class xb9(val onIdSelect: rg3) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, c: Any?, ch: Any?) = compose(c) {
        ExtendedFloatingActionButton({ onIdSelect.b(-1) }) { AddButtonComposable().invoke(ComposeScope.wrap(androidx.compose.runtime.currentComposer), 0) }
    }
}

/** The storage page's list: the current location first, then the others. */
class wb9(val others: List<*>, val primary: LocationItem?, val picker: StorageState, val onLocationSelect: rg3, val onIdSelect: rg3,
          val onLocationConfirm: rg3) : rg3 {
    override fun b(scope: Any?): Any {
        val list = scope as androidx.compose.foundation.lazy.LazyListScope
        val items = listOfNotNull(primary) + others.map { it as LocationItem }
        for (item in items) {
            list.item {
                StorageComposables.StorageLocationItem(item, rg3 { onLocationSelect.b(it) }, rg3 { onIdSelect.b(item.entry.location.id) },
                    !picker.isLoading, ComposeScope.wrap(androidx.compose.runtime.currentComposer), 0)
            }
        }
        return Unit
    }
}

// --- effects -------------------------------------------------------------------------------------

/** A selection that no longer names a location to fix (gone, or readable again) is dropped. */
class ac9(val selectedId: Int?, val picker: StorageState, val selected: LocationItem?, val state: fu5, continuation: kotlin.coroutines.Continuation<*>?) :
    SuspendEffect(continuation), fh3 {
    override suspend fun run(scope: CoroutineScope) {
        if (selectedId != null && selectedId != -1 && !picker.isLoading && (selected == null || selected.accessible)) state.setValue(null)
    }

    override fun g(a: Any?, b: Any?) = invoke(a, b)

    override fun invoke(scope: Any?, continuation: Any?) = super<SuspendEffect>.invoke(scope, continuation)
}

/** The storage's error message goes to the messages. */
class bc9(val picker: StorageState, val toaster: MessageSink, val onLocationSelect: rg3, continuation: kotlin.coroutines.Continuation<*>?) :
    SuspendEffect(continuation), fh3 {
    override suspend fun run(scope: CoroutineScope) {
        picker.errorMessage?.let { toaster.post(UserMessage(it, MessageLevel.Error, false, null, null, 56)) }
    }

    override fun g(a: Any?, b: Any?) = invoke(a, b)

    override fun invoke(scope: Any?, continuation: Any?) = super<SuspendEffect>.invoke(scope, continuation)
}
