/*
 * A node factory that creates a SizeRenderer holding value and, on update, copies value into the
 * existing node.
 */
package unnamed

class SizeModifierElement(
    val value: SizeSpec,
) : co5() {
    override fun h(): wn5 = SizeRenderer().apply {
        size = value
    }

    override fun i(node: wn5) {
        (node as SizeRenderer).size = value
    }

    /**
     * Two elements with equal values count as equal.
     */
    override fun equals(other: Any?): Boolean = (this === other) ||
        ((other as? SizeModifierElement)?.value == value)

    override fun hashCode(): Int = value.value.hashCode()
}
