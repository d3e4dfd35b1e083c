package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

// The lost pieces of the recording details (RecordingDetailsComposables, RecordingDetailsScreen).

/** An id the details tag their parts with. */
class EntryPointRegistry(@JvmField val id: Int)

/** A brush to paint a background with. */
class FillBrush(@JvmField val real: Brush) {
    companion object {
        @JvmStatic fun solid(color: Long) = FillBrush(SolidColor(androidx.compose.ui.graphics.Color(color.toULong())))
    }
}

object BrushBackgrounds {
    @JvmStatic fun background(m: Clip, brush: FillBrush) = EmptyModifier(m.real.background(brush.real))
}

object ShapeConstants {
    @JvmField val defaultShape = Shapes.RECTANGLE
}

object ScreenActions {
    /** While blocked (the details are changing), touches go to nothing underneath. */
    @JvmStatic fun enabled(m: Clip, blocked: Boolean) = if (!blocked) m else EmptyModifier(m.real.pointerInput(Unit) {
        awaitPointerEventScope { while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() } }
    })
}

/** The scope of an AnimatedContent's content. */
class ItemScope(@JvmField val real: AnimatedContentScope)

object UnitResult {
    @JvmField val instance = Unit
}

object TextStyles {
    /** The style of the details' titles. */
    @JvmStatic fun textStyleOf(typography: TypeScale) = typography.titleMedium
}

object TypeScaleLocals {
    @JvmField val current = TypographyLocals.localTypography
}

/** The details' colours: a background, and the colours of titles and text (material3's). */
data class AppTheme(private val scheme: androidx.compose.material3.ColorScheme) {
    @JvmField val backgroundColor = scheme.surfaceContainerLow.value.toLong()
    @JvmField val titleColor = scheme.onSurface.value.toLong()
    @JvmField val contentColor = scheme.onSurface.value.toLong()
}

/** The details fade between the actions and the technical details. */
open class DetailsTransitionSpec : (Any?) -> Any? {
    override fun invoke(scope: Any?): ContentTransform = fadeIn(tween(220)) togetherWith fadeOut(tween(220))
}

/** Keeps the details' measured height while they are not changing (the content's onSizeChanged). */
open class DetailsHeightKeeper(private val navigator: ProgressAnimator2, private val height: IntState) : (Any?) -> Any? {
    override fun invoke(size: Any?): Any? {
        if (!navigator.hasPendingValue()) height.setIntValue((size as IntSize).height)
        return Unit
    }
}

/** Loads the details (loadRecordingTechnicalDetails) while they are shown. */
open class DetailsLoad(private val loadDetails: Any?, private val recording: Recording, private val visible: MutableState,
                       private val details: MutableState) : SuspendEffect(null) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        if (visible.getValue() as Boolean) details.setValue((loadDetails as suspend (Any?) -> Any?).invoke(recording))
    }
}
