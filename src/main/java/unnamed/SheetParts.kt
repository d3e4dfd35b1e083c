package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The lost closures of the prompt sheet (WindowDialogHelpers).

/** A new prompt on the sheet fades its content in. */
class IdEffect(val id: Int, val flow: VisibilityFlow, val holder: IntHolder, completion: Continuation<*>?) : SuspendEffect(completion), PairFunction {
    override suspend fun run(scope: CoroutineScope) {
        if (holder.value != id) flow.real.snapTo(0f)
        holder.value = id
        flow.real.animateTo(1f)
    }
}

/** The sheet follows the slot: it shows while visible; hidden, the prompt is dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
class DismissCallback(val slot: AdManagerSlot, val sheet: SheetController, val id: Int, completion: Continuation<*>?) :
    SuspendEffect(completion), PairFunction {
    override suspend fun run(scope: CoroutineScope) {
        if (slot.visibleState.getValue() == true) {
            sheet.real.show()
        } else {
            sheet.real.hide()
            slot.dismiss()
        }
    }
}

/** The sheet's dismiss request, the slot's requestDismiss. */
class DismissRequest(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), MemberReference {
    override fun invoke(): Any? = (receiver as AdManagerSlot).requestDismiss()
}

/** The prompt on the sheet: its message and its action's button. */
@Composable
fun PromptContent(slot: AdManagerSlot, flow: VisibilityFlow, placement: AdPlacement) {
    if (placement.mode != AdMode.BackgroundRecording) return
    Column(Modifier.fillMaxWidth().padding(24.dp).alpha(flow.real.value)) {
        Text(stringResource(R.string.background_restricted_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.background_restricted_message), Modifier.padding(vertical = 16.dp))
        Button({ placement.action?.invoke() ?: slot.requestDismiss() }) { Text(stringResource(R.string.button_open_settings)) }
    }
}

/** The sheet's content: the prompt of its placement. */
class DialogContentLambda(val sheet: SheetController, val slot: AdManagerSlot, val flow: VisibilityFlow, val id: Int,
                          val placement: AdPlacement) : Function3 {
    override fun invoke(column: Any?, c: Any?, changed: Any?): Any = compose(c) { PromptContent(slot, flow, placement) }
}

/** Recomposes the prompt sheet. */
class DialogContent(val slot: AdManagerSlot, val changed: Int) : Function2 {
    override fun invoke(c: Any?, ch: Any?): Any? = WindowDialogHelpers.showDialogContent(slot, c as ComposeScope, BitMask.updateChangedFlags(changed or 1))
}

class DialogContentUpdate(val slot: AdManagerSlot, val changed: Int) : Function2 {
    override fun invoke(c: Any?, ch: Any?): Any? = WindowDialogHelpers.showDialogContent(slot, c as ComposeScope, BitMask.updateChangedFlags(changed or 1))
}

/** A bottom sheet surface's dismissal: the sheet hides, then onDismiss runs. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetEffect(val scope: TaskScope, val onDismiss: Supplier, val sheet: SheetController) : Supplier {
    override fun invoke(): Any? = scope.launch {
        sheet.real.hide()
        onDismiss.invoke()
    }
}

/** A bottom sheet surface's content. */
class SheetContentLambda(val sheet: SheetController, val onDismiss: Supplier, val scope: TaskScope, val content: CoroutineScopeHolder) : Function2 {
    override fun invoke(c: Any?, changed: Any?): Any? = content.invokeSimple(c as ComposeScope, 0)
}

/** Recomposes a bottom sheet surface. */
class SheetUpdate(val sheet: SheetController, val onDismiss: Supplier, val content: CoroutineScopeHolder, val changed: Int) : Function2 {
    override fun invoke(c: Any?, ch: Any?): Any? =
        WindowDialogHelpers.showBottomSheetSurface(sheet, onDismiss, content, c as ComposeScope, BitMask.updateChangedFlags(changed or 1))
}
