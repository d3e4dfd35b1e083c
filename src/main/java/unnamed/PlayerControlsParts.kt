@file:JvmName("PlayerControlsParts")

package unnamed

import android.os.SystemClock
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape as RealShape
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.telrodor.recorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The in-app player's controls (PlayerControlsKt): the obfuscated library names they call, and
// their lost lambdas.

/** A MutableInteractionSource as the code holds it; every one is an InteractionSource. */
interface zs5 : MutableInteractionSource

class InteractionSource : zs5, MutableInteractionSource by MutableInteractionSource()

/** remember { MutableInteractionSource() }, the remembering inlined (the code only reads the slot). */
object b21 {
    @JvmStatic fun a(composer: ComposeScope): zs5 = InteractionSource().also { composer.updateRememberedValue(it) }
}

/** A float Animatable: d() is its value. */
class oq(@JvmField val real: Animatable<Float, AnimationVector1D>) {
    fun d(): Any = real.value
}

object od1 {
    @JvmStatic fun a(value: Float) = oq(Animatable(value))
}

/** The composition's lifecycle owner (LocalLifecycleOwner). */
data class fj4(@JvmField val real: LifecycleOwner)

object go4 {
    @JvmField val a = d79(LocalLifecycleOwner) { fj4(it as LifecycleOwner) }
}

enum class ii4(@JvmField val real: Lifecycle.Event) { ON_START(Lifecycle.Event.ON_START) }

object qu7 {
    @JvmField val a = pu7(CircleShape)

    @JvmStatic fun a(radius: Float) = pu7(RoundedCornerShape(radius.dp))
}

object i68 {
    @JvmField val b = Shapes.RECTANGLE
}

object ne0 {
    @JvmStatic fun b(m: Clip, color: Long, shape: Shape) = Backgrounds.background(m, color, shape)
}

object ht4 {
    @JvmStatic fun a(m: Clip, shape: Shape) = Modifiers.clip(m, shape)
}

/** spring(dampingRatio, stiffness; bit 2: the default stiffness) and tween. */
object re1 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int) =
        TweenAnimation(spring<Any?>(dampingRatio, if (defaults and 2 != 0) Spring.StiffnessMedium else stiffness))

    @JvmStatic fun e(duration: Int, defaults: Int, easing: Easing?) = AnimationSpecs.tween(duration, defaults, easing)
}

object bo2 {
    @JvmField val a = Easings.STANDARD
}

object dv3 {
    /** indication(interactionSource, indication). */
    @JvmStatic fun a(m: Clip, source: zs5, indication: Any?) = EmptyModifier(m.real.indication(source, indication as androidx.compose.foundation.Indication?))
}

object os7 {
    /** material3 ripple(bounded); its radius and colour (bits 2 and 4) are the defaults. */
    @JvmStatic fun a(radius: Float, defaults: Int, bounded: Boolean) = ripple(bounded, if (defaults and 2 != 0) Dp.Unspecified else radius.dp)
}

object wh2 {
    @JvmStatic fun d(view: View) = view.parent
}

/** A shape a modifier is drawn with. */
open class dd6(real: RealShape) : Shape(real)

/** The scope a modifier is made in. */
class gl0

/** A layer with the alpha, clipped to the shape (its alignment is the transform origin's). */
class ed6(shape: dd6, alignment: BoxAlignment, alpha: Float, scope: gl0) : Clip(RealModifier.graphicsLayer {
    this.alpha = alpha
    this.shape = shape.real
    clip = true
})

/** animateDpAsState(target, spec, label); the state's value is the boxed Dp. */
@Composable
fun animateDp(target: Float, spec: AnimationSpec, label: String): androidx.compose.runtime.State<*> =
    @Suppress("UNCHECKED_CAST")
    animateDpAsState(target.dp, spec.real as androidx.compose.animation.core.AnimationSpec<Dp>, label)

/** LifecycleEventEffect(event) { onEvent() } of the composition's owner. */
@Composable
fun lifecycleEvent(event: ii4, onEvent: () -> Any?) = androidx.lifecycle.compose.LifecycleEventEffect(event.real) { onEvent() }

/** AnimatedContent(target, modifier, transitionSpec, contentAlignment, label, contentKey, content). */
@Composable
fun animatedIcon(target: Any?, modifier: Clip?, transitionSpec: (Any?) -> Any?, alignment: BoxAlignment?, label: String,
                 contentKey: ((Any?) -> Any?)?, content: ComposableBlock) =
    AnimatedContent(target, modifier?.real ?: RealModifier, { transitionSpec(this) as ContentTransform },
        alignment?.real as RealAlignment? ?: RealAlignment.TopStart, label, contentKey ?: { it }) { state ->
        content.real.invoke(this, state, androidx.compose.runtime.currentComposer, 0)
    }

// The lost lambdas of the player controls.

/** While the player plays (and the screen is started), the clock the position is shown by ticks. */
class PlaybackClockEffect(private val state: LibraryViewModel, private val owner: fj4, private val nowMs: xd6, completion: Any?) :
    SuspendEffect(null), fh3 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?) = invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        nowMs.setValue(SystemClock.elapsedRealtime())
        if (!state.isPlaying) return
        owner.real.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                nowMs.setValue(SystemClock.elapsedRealtime())
                delay(250)
            }
        }
    }
}

/** Back on screen, the progress is synchronized again. */
class ResumeRefresh(private val restartState: fu5, private val refreshCount: vd6) : pg3 {
    override fun a(): Any {
        restartState.setValue(null)
        refreshCount.setIntValue(refreshCount.h() + 1)
        return Unit
    }
}

/**
 * The progress follows the player: it is set to the position's fraction, and while playing again
 * every quarter second. A seek waiting for the player ends once it has moved there.
 */
class ProgressSyncEffect(private val state: LibraryViewModel, private val progress: oq, private val restartState: fu5,
                         private val seeking: fu5, private val pending: fu5, completion: Any?) : SuspendEffect(null), fh3 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?) = invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) {
        if (state.durationMs <= 0) return progress.real.snapTo(0f)
        if (seeking.getValue() != true) pending.setValue(null)
        while (true) {
            progress.real.snapTo(state.positionAt(SystemClock.elapsedRealtime()).toFloat() / state.durationMs)
            if (!state.isPlaying) break
            delay(250)
        }
    }
}

/**
 * The player bar's content: the seek slider (a drag shows its position, and the release seeks
 * there), then the time played and the length, between the leading and trailing icons.
 */
class ProgressBarContent(
    private val enabled: Boolean, private val state: LibraryViewModel, private val progress: Float, private val onSeek: rg3,
    private val onSeekEnd: pg3?, private val time: String, private val style: gw9, private val duration: String, private val seeking: fu5,
    private val drag: fu5, private val pending: fu5, private val trailing: fh3?, private val leading: fh3?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Column(RealModifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Slider(progress, {
                seeking.setValue(true)
                drag.setValue(it)
            }, RealModifier.fillMaxWidth().testTag("player_progress"), enabled && state.durationMs > 0, onValueChangeFinished = {
                val fraction = drag.getValue() as Float? ?: progress
                pending.setValue(fraction)
                drag.setValue(null)
                seeking.setValue(false)
                onSeek.b((fraction * state.durationMs).toLong())
                onSeekEnd?.a()
            })
            Row(RealModifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), RealAlignment.CenterVertically) {
                leading?.g(projectComposer(), 0)
                Text(time, style = style.real)
                Spacer(RealModifier.weight(1f))
                Text(duration, style = style.real)
                trailing?.g(projectComposer(), 0)
            }
        }
    }
}

/** Play becomes pause and back with a fade and a small scale. */
class IconTransition : rg3 {
    override fun b(obj: Any?): Any = fadeIn(tween(150)) + scaleIn(tween(150), 0.8f) togetherWith fadeOut(tween(150))
}

/** The primary control's icon for its state: pause while playing, else play. */
object PlayPauseIcon : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, playing: Any?, composer: Any?, changed: Any?) = composeIn(composer) {
        Icon(if (playing == true) pauseIcon else Icons.Filled.PlayArrow, stringResource(if (playing == true) R.string.button_pause else R.string.button_play))
    }

    /** Two bars (placeholder art: material's core icons have no pause). */
    private val pauseIcon = ImageVector.Builder("Pause", 24.dp, 24.dp, 24f, 24f).addPath(
        androidx.compose.ui.graphics.vector.PathBuilder().apply {
            moveTo(6f, 5f); horizontalLineTo(10f); verticalLineTo(19f); horizontalLineTo(6f); close()
            moveTo(14f, 5f); horizontalLineTo(18f); verticalLineTo(19f); horizontalLineTo(14f); close()
        }.nodes, fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)).build()
}

object qb6 {
    @JvmField val c = ComposeBlock(-1433417318, false, PlayPauseIcon)
}

/** Follows the button's presses: pressed while held; a new press has not repeated yet. */
class PressCollectorEffect(private val source: zs5, private val repeated: fu5, private val pressed: fu5, completion: Any?) :
    SuspendEffect(null), fh3 {
    override fun invoke(p1: Any?, p2: Any?) = super<SuspendEffect>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?) = invoke(p1, p2)

    override suspend fun run(scope: CoroutineScope) = source.interactions.collect {
        when (it) {
            is PressInteraction.Press -> {
                repeated.setValue(false)
                pressed.setValue(true)
            }
            is PressInteraction.Release, is PressInteraction.Cancel -> pressed.setValue(false)
        }
    }
}

/** A click runs the action, unless holding the button already repeated it. */
class RepeatClickHandler(private val action: pg3, private val repeated: fu5) : pg3 {
    override fun a(): Any? {
        if (repeated.getValue() != true) action.a()
        repeated.setValue(false)
        return Unit
    }
}

/** The repeat button's content: its icon. */
class RepeatButtonContent(private val icon: h91) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = icon.g(composer, 0)
}

class ProgressBarRestart(private val modifier: xn5, private val state: LibraryViewModel, private val onSeek: rg3, private val onSeekEnd: pg3?,
                         private val trailing: fh3?, private val leading: fh3?, private val enabled: Boolean, private val trackColor: Long,
                         private val flags: Int, private val defaults: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        PlayerControlsKt.PlayerProgressBar(modifier, state, onSeek, onSeekEnd, trailing, leading, enabled, trackColor, composer as ei3,
            BitMask.updateChangedFlags(flags or 1), defaults)
        return Unit
    }
}

class LabelRestart(private val text: String, private val color: Long, private val icon: fh3, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        PlayerControlsKt.PlayerLabel(text, color, icon, composer as ei3, BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}

class PrimaryControlRestart(private val playing: Boolean, private val onClick: pg3, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        PlayerControlsKt.PlayerPrimaryControl(playing, onClick, composer as ei3, BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}

class RepeatButtonRestart(private val action: pg3, private val content: pg3, private val enabled: Boolean, private val delayMs: Long,
                          private val intervalMs: Long, private val icon: h91, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        PlayerControlsKt.PlayerAnimatedVisibility(action, content, enabled, delayMs, intervalMs, icon, composer as ei3,
            BitMask.updateChangedFlags(flags or 1))
        return Unit
    }
}
