package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// The record control's own types and the lambdas RecorderControlKt builds (their bodies were lost).

/** What the thread does with the sound, as the control shows it; OFF while recording everything. */
enum class CaptureStatus { OFF, WARMING_UP, CAPTURING, SKIPPING }

/** The control's icon (a plain placeholder shape each). */
enum class ControlIcon(@JvmField val drawable: Int) {
    MICROPHONE(R.drawable.ic_control_mic),
    PAUSE(R.drawable.ic_control_pause),
    PLAY(R.drawable.ic_control_play),
}

/** The control's options; it has none to set. */
class RecorderOptions

/** One ring of the halo's glow: its width and its alpha. */
data class HaloLayer(@JvmField val size: Float, @JvmField val alpha: Float)

/** How strongly the halo glows. */
enum class HaloEmphasis(@JvmField val factor: Float) { SUBTLE(0.5f), NORMAL(1f) }

/** The outer and inner diameters of the control's ring. */
data class DimensionPair(@JvmField val outer: Float, @JvmField val inner: Float)

/** What the halo keeps between frames: the path of its wobbling ring. */
class HaloState {
    @JvmField val ring = Path()
}

object HaloStates {
    @JvmStatic fun create() = HaloState()
}

/** The control's state effect: the shown capture status follows the thread's. */
class CaptureStatusEffect(
    private val isRecording: Boolean,
    private val captureStatus: CaptureStatus,
    private val displayedStatus: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit, EffectBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        displayedStatus.setValue(captureStatus)
    }
}

/** A launched effect's block as the control casts it. */
interface EffectBlock

/** The control's tap hands its action to the screen's actions. */
class ControlClickHandler(private val action: ControlAction?, density: Density, private val actions: Transform) : Callback {
    override fun invoke(): Any? = actions.invoke(action)
}

/** The control's label and hint for accessibility (and the start's taps). */
class StatusLabelsHolder(private val label: String, private val hint: String?) : Transform {
    override fun invoke(value: Any?): Any? {
        val receiver = value as SemanticsPropertyReceiver
        receiver.contentDescription = label
        if (hint != null) receiver.stateDescription = hint
        return Unit
    }
}

@Composable
fun controlIcon(drawable: Int, size: Float) = Icon(painterResource(drawable), null, Modifier.size(size.dp))

class RecorderControlRestart(
    private val uiState: RecorderUiState, private val actions: Transform, private val modifier: Clip, private val labelRes: Int?,
    private val hintRes: Int?, private val size: Float, private val options: RecorderOptions, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        RecorderControlKt.RecorderControl(uiState, actions, modifier, labelRes, hintRes, size, options, composer as ComposeScope,
            BitMask.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * Draws the halo: the glow layers around the ring, the ring between the inner and outer
 * diameters (a disc when the inner one is 0), which wobbles while skipping silence, and the
 * pulsing ring of a pause.
 */
class HaloDrawer(
    private val outerDiameter: DerivedValue, private val innerDiameter: DerivedValue, private val wobbleAmplitude: DerivedValue,
    private val pausedPulse: DerivedValue, private val scale: Float, private val pausedAlpha: DerivedValue, private val haloState: HaloState,
    private val wobblePhase: DerivedValue, private val ringColor: DerivedValue, private val glowAlpha: Float, private val glowSpread: Float,
) : Transform {
    override fun invoke(value: Any?): Any? {
        val scope = value as DrawScope
        val color = Color((ringColor.getValue() as ColorValue).value.toULong())
        val outer = scope.run { (outerDiameter.getValue() as DpValue).value.dp.toPx() }
        val inner = scope.run { (innerDiameter.getValue() as DpValue).value.dp.toPx() }
        val unit = scope.run { scale.dp.toPx() }
        val wobble = (wobbleAmplitude.getValue() as DpValue).value * unit
        val phase = (wobblePhase.getValue() as Number).toFloat()
        val center = Offset(scope.size.width / 2, scope.size.height / 2)
        for (layer in RecorderControlKt.haloLayers) {
            layer as HaloLayer
            scope.drawCircle(color.copy(alpha = color.alpha * layer.alpha * glowAlpha), outer / 2 + layer.size * unit * glowSpread, center)
        }
        val width = (outer - inner) / 2
        val ring = haloState.ring
        ring.reset()
        // Three waves around the ring, turning with the phase; a flat circle when the amplitude is 0.
        for (step in 0..72) {
            val angle = step * 2 * PI.toFloat() / 72
            val r = outer / 2 - width / 2 + wobble * sin(3 * angle + phase)
            val point = Offset(center.x + r * cos(angle), center.y + r * sin(angle))
            if (step == 0) ring.moveTo(point.x, point.y) else ring.lineTo(point.x, point.y)
        }
        ring.close()
        scope.drawPath(ring, color, style = Stroke(width))
        val radius = outer / 2
        val pulse = (pausedPulse.getValue() as Number).toFloat()
        val pausedAlpha = (pausedAlpha.getValue() as Number).toFloat()
        if (pausedAlpha > 0f) {
            scope.drawCircle(color.copy(alpha = color.alpha * pausedAlpha * (1f - pulse / 1.5f)), radius + pulse * 8f * unit, center,
                style = Stroke(2f * unit))
        }
        return Unit
    }
}

// The control's reads of its transition (the inlined animateValue's): the target state, or the
// segment, which the code only checks for null.

class ColorStateReader(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.targetState.getValue()
}

class StateValueSupplierA(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.targetState.getValue()
}

class StateValueSupplierE(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.targetState.getValue()
}

class BindableValue2(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.targetState.getValue()
}

class BindableValue4(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.read()
}

class StateValueSupplierB(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.read()
}

class StateValueSupplierD(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.read()
}

class BindableValueD(private val transition: MutableHolder) : Supplier {
    override fun invoke(): Any? = transition.read()
}
