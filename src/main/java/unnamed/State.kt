package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.MutableState as RealMutableState

// A Compose State as the decompiled code names it: AnimatedState and the classes below it are one
// chain (in the order the code assigns one name to another), so that a value of one name passes
// where another is declared; the factories give a StateHolderImpl. The classes the code builds
// with new (IntState, vd6, ...) extend it. Equal by the real state.

open class AnimatedState(@JvmField val real: State<*>) {
    fun getValue(): Any? = boxed(real.value)

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?) {
        (real as RealMutableState<Any?>).value = value
    }

    fun getIntValue() = (real.value as Number).toInt()

    fun setIntValue(value: Int) = setValue(value)

    fun getFloatValue() = (real.value as Number).toFloat()

    fun floatValue() = getFloatValue()

    fun setFloatValue(value: Float) = setValue(value)

    fun getLongValue() = (real.value as Number).toLong()

    override fun equals(other: Any?) = other is AnimatedState && other.real == real

    override fun hashCode() = real.hashCode()

    override fun toString() = "State($real)"
}

open class ReadableValue(real: State<*>) : AnimatedState(real)
open class DerivedValue(real: State<*>) : ReadableValue(real)
open class MutableValue(real: State<*>) : DerivedValue(real)
open class MutableState(real: State<*>) : MutableValue(real)
open class StateHolder(real: State<*>) : MutableState(real)
open class fu5(real: State<*>) : StateHolder(real)
open class e69(real: State<*>) : fu5(real)
open class ReadState(real: State<*>) : e69(real)
open class MutableIntValue(real: State<*>) : ReadState(real)
open class StateValue(real: State<*>) : MutableIntValue(real)
open class SnapshotValue(real: State<*>) : StateValue(real)
open class AnimatedValue(real: State<*>) : SnapshotValue(real) {
    /** The state itself, as a transition's animation exposes it. */
    @JvmField val animatedState: AnimatedState = this
}

open class FloatState(real: State<*>) : AnimatedValue(real)
open class ProducedState(real: State<*>) : FloatState(real)
open class StateHolderImpl(real: State<*>) : ProducedState(real)

class IntState(value: Int) : StateHolderImpl(mutableIntStateOf(value))
class FloatHolder(value: Float) : StateHolderImpl(mutableFloatStateOf(value))
class FloatStateHolder(value: Float) : StateHolderImpl(mutableFloatStateOf(value))
class ZeroFloat(value: Float) : StateHolderImpl(mutableFloatStateOf(value))

/** mutableStateOf with a mutation policy. */
class AdBannerRef(value: Any?, policy: Any?) : StateHolderImpl(mutableStateOf(value, policy.asPolicy()))

@Suppress("UNCHECKED_CAST")
private fun Any?.asPolicy() = this as SnapshotMutationPolicy<Any?>

class vd6(value: Int) : StateHolderImpl(mutableIntStateOf(value)) {
    fun h() = getIntValue()
}

class xd6(value: Long) : StateHolderImpl(mutableLongStateOf(value)) {
    fun h() = getLongValue()
}

class td6(value: Float) : StateHolderImpl(mutableFloatStateOf(value))

// A MutableStateFlow and a StateFlow as the code names them.
class MutableLongState(real: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by real {
    /** The flow's own setter and compareAndSet (null expects any value). */
    fun updateState(expected: Any?, value: Any?) = if (expected == null) true.also { this.value = value } else compareAndSet(expected, value)
}
class ReadOnlyState(real: StateFlow<Any?>) : StateFlow<Any?> by real {
    @JvmField val flow = real
}

