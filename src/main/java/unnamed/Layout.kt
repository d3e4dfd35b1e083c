package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment as RealAlignment
import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy

// The inlined Layout (Box, Column, Row) as the decompiled code writes it: measure policies,
// alignments, arrangements, the layout node's constructor and setters, and Updater.set. Each
// family is one chain of names, so that a value of one name passes where another is declared.

/** A layout node setter (ComposeUiNode's, see NodeSetters); every value is a ve1. */
open class MeasurePolicySetter(@JvmField val real: Any)
open class LocalMapSetter(real: Any) : MeasurePolicySetter(real)
open class KeyHashSetter(real: Any) : LocalMapSetter(real)
open class ModifierSetter(real: Any) : KeyHashSetter(real)
open class CompositeKeySetter(real: Any) : ModifierSetter(real)
open class PolicySetter(real: Any) : CompositeKeySetter(real)
open class LocalsSetter(real: Any) : PolicySetter(real)
open class we1(real: Any) : LocalsSetter(real)
open class te1(real: Any) : we1(real)
open class ue1(real: Any) : te1(real)
class ve1(real: Any) : ue1(real)

/** The layout node's constructor (ComposeUiNode.Constructor), as createNode takes it; every value is an a64. */
open class NodeConstructor(@JvmField val real: () -> Any?) : () -> Any? {
    override fun invoke() = real()
}

open class NodeFactory(real: () -> Any?) : NodeConstructor(real)
class a64(real: () -> Any?) : NodeFactory(real)

/** A measure policy; every value is an xu7. */
open class LayoutPolicy(@JvmField val real: RealMeasurePolicy)
open class ColumnPolicy(real: RealMeasurePolicy) : LayoutPolicy(real)
open class RowPolicy(real: RealMeasurePolicy) : ColumnPolicy(real)
open class ColumnMeasurePolicy(real: RealMeasurePolicy) : RowPolicy(real)
open class MeasurePolicy(real: RealMeasurePolicy) : ColumnMeasurePolicy(real)
open class RowMeasurePolicy(real: RealMeasurePolicy) : MeasurePolicy(real)
open class RowMeasure(real: RealMeasurePolicy) : RowMeasurePolicy(real)
open class yw4(real: RealMeasurePolicy) : RowMeasure(real)
open class q51(real: RealMeasurePolicy) : yw4(real)
class xu7(real: RealMeasurePolicy) : q51(real)

/** An alignment (2D, horizontal or vertical; real); every value is an Alignment. */
open class BoxAlignment(@JvmField val real: Any)
open class HorizontalAlignment(real: Any) : BoxAlignment(real)
open class VAlignment(real: Any) : HorizontalAlignment(real)
open class jj0(real: Any) : VAlignment(real)
open class kj0(real: Any) : jj0(real)
open class BoxAlign(real: Any) : kj0(real)
open class HorizontalAlign(real: Any) : BoxAlign(real)
class Alignment(real: Any) : HorizontalAlign(real)

/** An arrangement (real: an Arrangement.Horizontal, Vertical or both); every value is a SpacedArrangement. */
open class HorizontalArrangement(@JvmField val real: Any)
open class VerticalArrangement(real: Any) : HorizontalArrangement(real)

/** Arrangement.spacedBy(space), aligned as its aligner says. */
open class SpacedArrangement(real: Any) : VerticalArrangement(real) {
    constructor(space: Float, rtlMirror: Boolean, aligner: SpacingAlignment) :
        this(aligner.alignment?.let { Arrangement.spacedBy(space.dp, it) } ?: Arrangement.spacedBy(space.dp))
}

class ColumnOptions(space: Float, rtlMirror: Boolean, aligner: SpacingAlignment) : SpacedArrangement(space, rtlMirror, aligner)
class u00(space: Float, rtlMirror: Boolean, aligner: SpacingAlignment) : SpacedArrangement(space, rtlMirror, aligner)

/** How a spaced arrangement aligns its children as a whole: no alignment (they start at the start). */
open class SpacingAlignment(@JvmField val alignment: RealAlignment.Vertical? = null)
class VerticalCenterAligner : SpacingAlignment(RealAlignment.CenterVertically)
class Rules : SpacingAlignment()
class l00 : SpacingAlignment()

object Arrangements {
    @JvmField val START = SpacedArrangement(Arrangement.Start)
    @JvmField val TOP = SpacedArrangement(Arrangement.Top)
    @JvmField val CENTER = SpacedArrangement(Arrangement.Center)
    @JvmField val DEFAULT_VERTICAL = TOP
    @JvmField val start = START
    @JvmField val top = TOP
}

object z00 {
    @JvmField val a = Arrangements.START
    @JvmField val c = Arrangements.TOP
}

object Alignments {
    @JvmField val TOP_START = Alignment(RealAlignment.TopStart)
    @JvmField val TOP_CENTER = Alignment(RealAlignment.TopCenter)
    @JvmField val TOP_END = Alignment(RealAlignment.TopEnd)
    @JvmField val CENTER = Alignment(RealAlignment.Center)
    @JvmField val BOTTOM_CENTER = Alignment(RealAlignment.BottomCenter)
    @JvmField val START = Alignment(RealAlignment.Start)
    @JvmField val CENTER_HORIZONTALLY = Alignment(RealAlignment.CenterHorizontally)
    @JvmField val CENTER_VERTICALLY = Alignment(RealAlignment.CenterVertically)
    @JvmField val TOP = Alignment(RealAlignment.Top)
    @JvmField val DEFAULT = TOP_START
    @JvmField val topStart = TOP_START
    @JvmField val ALIGN_TOP_START = TOP_START
    @JvmField val ALIGN_CENTER = CENTER
    @JvmField val ALIGN_BOTTOM = BOTTOM_CENTER
    @JvmField val DEFAULT_HORIZONTAL = START
    @JvmField val start = START
    @JvmField val horizontal = START
    @JvmField val ALIGN_START = START
    @JvmField val ALIGN_CENTER_VERTICALLY = CENTER_VERTICALLY
    @JvmField val vertical = TOP
}

/**
 * The alignments under their obfuscated names, which follow the order of Alignment's companion:
 * a = TopStart, e = Center, i = BottomEnd, k = CenterVertically, m = Start.
 */
object qb {
    @JvmField val a = Alignments.TOP_START
    @JvmField val e = Alignments.CENTER
    @JvmField val i = Alignment(RealAlignment.BottomEnd)
    @JvmField val k = Alignments.CENTER_VERTICALLY
    @JvmField val m = Alignments.START
}

object Alignments2 {
    @JvmField val TOP_START = Alignments.TOP_START
    @JvmField val TOP = Alignments.TOP
    @JvmField val CENTER_VERTICALLY = Alignments.CENTER_VERTICALLY
}

// Measure policies under the names the code uses (BoxPolicies, Columns and Rows make them).

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean) = BoxPolicies.measurePolicy(alignment, propagateMinConstraints)

    @JvmStatic fun boxPolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean) = BoxPolicies.measurePolicy(alignment, propagateMinConstraints)
}

object Boxes {
    @JvmStatic fun policy(alignment: BoxAlignment, propagateMinConstraints: Boolean) = BoxPolicies.measurePolicy(alignment, propagateMinConstraints)

    /** A Box without content. */
    @JvmStatic fun box(m: Clip, composer: ComposeScope, changed: Int) = BoxPolicies.box(m, composer, changed)
}

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Columns.policy(arrangement, alignment, composer, changed)
}

object ColumnLayouts {
    @JvmStatic fun columnPolicy(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Columns.policy(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun create(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Columns.policy(arrangement, alignment, composer, changed)

    @JvmStatic fun measurePolicy(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Columns.policy(arrangement, alignment, composer, changed)
}

object o51 {
    @JvmStatic fun a(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Columns.policy(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic fun create(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Rows.policy(arrangement, alignment, composer, changed)
}

object vu7 {
    @JvmStatic fun a(arrangement: HorizontalArrangement, alignment: BoxAlignment, composer: ComposeScope, changed: Int) =
        Rows.policy(arrangement, alignment, composer, changed)
}

// Updater.set and the other node-update calls. The key hash and the commit calls between the
// setters are no-ops: the real Layout sets nothing there.

object NodeUpdater {
    /** Updater.set: the setter applies the value to the node when inserting or when it changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun set(setter: MeasurePolicySetter, composer: ComposeScope, value: Any?) {
        val real = when (value) {
            is LayoutPolicy -> value.real
            is ng6 -> value.real
            is Clip -> value.real
            else -> value
        }
        val c = composer.real
        if (c.inserting || c.rememberedValue() != real) {
            c.updateRememberedValue(real)
            c.apply(real, setter.real as Any?.(Any?) -> Unit)
        }
    }

    @JvmStatic fun applyCompositeKey(composer: ComposeScope) {}

    @JvmStatic fun applyKeyHash(composer: ComposeScope) {}

    @JvmStatic fun applyReuse(composer: ComposeScope) {}

    @JvmStatic fun syncKeyHash(composer: ComposeScope) {}
}

object NodeUpdates {
    @JvmStatic fun set(setter: MeasurePolicySetter, composer: ComposeScope, value: Any?) = NodeUpdater.set(setter, composer, value)

    @JvmStatic fun commit(composer: ComposeScope) {}

    @JvmStatic fun commitKey(composer: ComposeScope) {}
}

object Updaters {
    @JvmStatic fun set(setter: MeasurePolicySetter, composer: ComposeScope, value: Any?) = NodeUpdater.set(setter, composer, value)

    @JvmStatic fun applyPending(composer: ComposeScope) {}

    @JvmStatic fun commit(composer: ComposeScope) {}

    @JvmStatic fun reuse(composer: ComposeScope) {}
}

object og1 {
    @JvmStatic fun h(setter: MeasurePolicySetter, composer: ComposeScope, value: Any?) = NodeUpdater.set(setter, composer, value)

    @JvmStatic fun g(composer: ComposeScope) {}
}

/** The key hash set through its setter (the code passes the composer twice). */
object NodeKeys {
    @JvmStatic fun apply(hash: Int, composer: ComposeScope, setter: MeasurePolicySetter, applier: ComposeScope) = NodeUpdater.set(setter, composer, hash)
}

object KeyUpdates {
    @JvmStatic fun setCompositeKey(hash: Int, composer: ComposeScope, setter: MeasurePolicySetter, applier: ComposeScope) = NodeUpdater.set(setter, composer, hash)

    @JvmStatic fun updateKey(hash: Int, composer: ComposeScope, setter: MeasurePolicySetter, applier: ComposeScope) = NodeUpdater.set(setter, composer, hash)
}

object mn1 {
    @JvmStatic fun a(hash: Int, composer: ComposeScope, setter: MeasurePolicySetter, applier: ComposeScope) = NodeUpdater.set(setter, composer, hash)
}

/** A composition local's value to provide (LocalKey.provides). */
class ProvidedValue(@JvmField val real: androidx.compose.runtime.ProvidedValue<*>)

// The layout node's constructor and setters under their other names (see NodeSetters).

object ComposeNode {
    @JvmField val CONSTRUCTOR = NodeSetters.CONSTRUCTOR
    @JvmField val FACTORY = CONSTRUCTOR
    @JvmField val factory = CONSTRUCTOR
}

object NodeConstructors {
    @JvmField val CONSTRUCTOR = NodeSetters.CONSTRUCTOR
    @JvmField val LAYOUT_NODE = CONSTRUCTOR
}

object LayoutNodes {
    @JvmField val CONSTRUCTOR = NodeSetters.CONSTRUCTOR
    @JvmField val constructor = CONSTRUCTOR
}

object k64 {
    @JvmField val W = NodeSetters.CONSTRUCTOR
}

object ComposeNodes {
    @JvmField val COMPANION = NodeSetters.COMPANION
    @JvmField val SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY
    @JvmField val SET_LOCAL_MAP = NodeSetters.SET_LOCAL_MAP
    @JvmField val SET_COMPOSITE_KEY_HASH = NodeSetters.SET_KEY_HASH
    @JvmField val SET_MODIFIER = NodeSetters.SET_MODIFIER
}

/** The setters under their obfuscated names, in ComposeUiNode's order: c = modifier, d = locals, e = policy, f = key hash. */
object ye1 {
    @JvmField val c = NodeSetters.SET_MODIFIER
    @JvmField val d = NodeSetters.SET_LOCAL_MAP
    @JvmField val e = NodeSetters.SET_MEASURE_POLICY
    @JvmField val f = NodeSetters.SET_KEY_HASH
}

// ComposeUiNode's companion, which the code only touches (getClass()) before a node.
object UiNode {
    @JvmField val COMPANION = NodeSetters.COMPANION
    @JvmField val Companion = COMPANION
}

object UiNodes {
    @JvmField val companion = NodeSetters.COMPANION
}

object UiNodeType {
    @JvmField val COMPANION = NodeSetters.COMPANION
}

object NodeFactories {
    @JvmField val DEFAULT = NodeSetters.COMPANION
}

object NodeCompanion {
    @JvmField val INSTANCE = NodeSetters.COMPANION
}

object ze1 {
    @JvmField val b = NodeSetters.COMPANION
}
