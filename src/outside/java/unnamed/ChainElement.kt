/*
 * Wraps the nine ChainNode parameters as a modifier element. create builds a new node from them,
 * and update copies every one of them onto an existing node. equals and hashCode define when two
 * elements count as the same.
 */
package unnamed

/**
 * [ModifierNodeElementBase], который создаёт [ChainNode] и передаёт
 * в него параметры. `create()` создаёт узел; `update()` переносит
 * текущие параметры в существующий узел.
 */
internal class ChainElement(
    val sourceId: MutableHolder,
    val startTime: Param?,
    val endTime: Param?,
    val pitch: Param?,
    val options: ChainOptions,
    val filter: FilterSpec,
    val mode: ChainMode,
    val listener: ValueSupplier,
    val config: ChainConfig,
) : ModifierNodeElementBase() {

    override fun create(): BaseRenderer = ChainNode(
        sourceId, startTime, endTime, pitch,
        options, filter, mode, listener, config,
    )

    override fun update(node: BaseRenderer) {
        // The cast assumes the node was built by this element's create; any other BaseRenderer
        // throws ClassCastException.
        val chainNode = node as ChainNode
        chainNode.sourceId = sourceId
        chainNode.startTime = startTime
        chainNode.endTime = endTime
        chainNode.pitch = pitch
        chainNode.options = options
        chainNode.filter = filter
        chainNode.mode = mode
        chainNode.listener = listener
        chainNode.config = config
    }

    /**
     * sourceId, mode and listener must be the same instances; the other parameters only need to be
     * equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ChainElement &&
                other.sourceId === sourceId &&
                other.startTime == startTime &&
                other.endTime == endTime &&
                other.pitch == pitch &&
                other.options == options &&
                other.filter == filter &&
                other.mode === mode &&
                other.listener === listener &&
                other.config == config

    /**
     * options and filter are hashed through their value, not the objects themselves. config is
     * added before the last multiplication, and mode is added after it unscaled.
     */
    override fun hashCode(): Int {
        var r = sourceId.hashCode()
        r = 31 * r + (startTime?.hashCode() ?: 0)
        r = 31 * r + (endTime?.hashCode() ?: 0)
        r = 31 * r + (pitch?.hashCode() ?: 0)
        r = 31 * r + options.value.hashCode()
        r = 31 * r + filter.value.hashCode()
        r = 31 * r + listener.hashCode()
        r = 31 * (r + config.hashCode())
        return r + mode.hashCode()
    }
}
