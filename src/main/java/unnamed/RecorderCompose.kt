@file:JvmName("RecorderCompose")

package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.animation.VectorConverter
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.AnimationSpec as RealAnimationSpec

// The Compose pieces the recorder control (RecorderControlKt) and the recorder screens call, as
// the bridge does it: values are the project's boxes, the real ones go to the library.

/** A project value as the library animates it: a boxed colour or Dp becomes the real one. */
fun unboxed(value: Any?): Any? = when (value) {
    is ColorValue -> Color(value.value.toULong())
    is DpValue -> value.value.dp
    else -> value
}

/** A colour space as the code holds it. */
data class ColorSpec(@JvmField val real: ColorSpace)

/** The vector converter of a colour's space (ColorAlpha.toSpec). */
fun colorSpec(value: Long) = ColorSpec(Color(value.toULong()).colorSpace)

/** Colour to its animation vector (Color.VectorConverter's forward half, the same for every space). */
object ColorToVector : (Any?) -> Any? {
    override fun invoke(color: Any?) = Color.VectorConverter(ColorSpaces.Srgb).convertToVector(color as Color)
}

/** Animation vector back to a colour of the given space. */
class SpecProvider(@JvmField val space: ColorSpec) : (Any?) -> Any? {
    override fun invoke(vector: Any?) = Color.VectorConverter(space.real).convertFromVector(vector as AnimationVector4D)
}

/** A TwoWayConverter as the code builds it from its two halves. */
@Suppress("UNCHECKED_CAST")
class ValueConverter(@JvmField val real: TwoWayConverter<Any?, AnimationVector>) {
    constructor(toVector: (Any?) -> Any?, fromVector: (Any?) -> Any?) :
        this(TwoWayConverter(toVector as (Any?) -> AnimationVector, fromVector) as TwoWayConverter<Any?, AnimationVector>)
}

@Suppress("UNCHECKED_CAST")
object Converters {
    @JvmField val DIMENSION = ValueConverter(Dp.VectorConverter as TwoWayConverter<Any?, AnimationVector>)
    @JvmField val FLOAT = ValueConverter(Float.VectorConverter as TwoWayConverter<Any?, AnimationVector>)
}

/** A transition's target state, read as a state. */
class StatusRef(private val transition: Transition<Any?>) {
    fun getValue(): Any? = transition.targetState
}

/** A transition's current state. */
class StateReader(private val transition: Transition<Any?>) {
    fun read(): Any? = transition.currentState
}

/** A transition's segment (initial and target state). */
data class MutableHolderValue(@JvmField val real: Transition.Segment<Any?>)

@Suppress("UNCHECKED_CAST")
@Composable
fun animateDimension(target: Float, spec: AnimationSpec, label: String): State<*> =
    animateDpAsState(target.dp, spec.real as RealAnimationSpec<Dp>, label)

@Composable
fun infiniteTransition(label: String) = rememberInfiniteTransition(label)

@Suppress("UNCHECKED_CAST")
@Composable
fun infiniteFloat(transition: InfiniteTransition, from: Float, to: Float, spec: AnimationSpec, label: String): State<*> =
    transition.animateFloat(from, to, spec.real as InfiniteRepeatableSpec<Float>, label)

@Composable
fun canvas(modifier: Clip, onDraw: (Any?) -> Any?) = Canvas(modifier.real) { onDraw(this) }

/** IconButtonDefaults.iconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); set bits are the defaults. */
@Composable
fun iconButtonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, defaults: Int): qr3 {
    val base = IconButtonDefaults.iconButtonColors()
    fun pick(bit: Int, value: Long, default: Color) = if (defaults and (1 shl bit) != 0) default else Color(value.toULong())
    return qr3(base.copy(pick(0, container, base.containerColor), pick(1, content, base.contentColor),
        pick(2, disabledContainer, base.disabledContainerColor), pick(3, disabledContent, base.disabledContentColor)))
}

object MutableStates {
    @JvmStatic fun create(value: Any?) = StateHolderImpl(mutableStateOf(value))
}

object Sizes {
    @JvmStatic fun size(m: Clip, size: Float) = EmptyModifier(m.real.size(size.dp))

    /** The size whatever the parent allows (requiredSize). */
    @JvmStatic fun fixedSize(m: Clip, size: Float) = EmptyModifier(m.real.requiredSize(size.dp))
}

object ModifierLocals {
    @JvmStatic fun materialize(composer: ComposeScope, modifier: Clip) = ModifierMaterializer.materialize(composer, modifier)
}

/** The colours of the record control. */
class RecorderColors(
    @JvmField val haloColor: Long,
    @JvmField val idleColor: Long,
    @JvmField val activeColor: Long,
    @JvmField val pausedColor: Long,
    @JvmField val alertColor: Long,
)

private fun argb(value: Long) = Color(value).value.toLong()

object ColorLocals {
    /** The library's colours. */
    @JvmField val COLORS = ColorSchemeLocals.APP_COLORS

    /** A colour token's colour in the current scheme. */
    @JvmStatic fun resolve(token: ColorToken, composer: ComposeScope) = fromScheme(composer.consume(COLORS) as AppColors, token)

    @JvmStatic fun fromScheme(colors: AppColors, token: ColorToken) = token.of(colors.scheme).value.toLong()

    /** The record control's colours: a red control, amber when paused, orange for no signal. */
    @JvmField val LOCAL_COLORS = ThemeLocal(compositionLocalOf {
        RecorderColors(argb(0x33D32F2F), argb(0xFFD32F2F), argb(0xFFD32F2F), argb(0xFFFFA000), argb(0xFFF57C00))
    })
}

/** Kotlin's require failing: IllegalArgumentException. */
object Requirements {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** A when without a matching branch. */
object Assertions {
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
