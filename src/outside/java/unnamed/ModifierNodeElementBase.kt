package unnamed

internal class NoInstances(
    val content: ContentCallback,
    val alignment: Placement,
    val layoutMode: LayoutMode,
    val clipToBounds: Boolean,
) : ModifierNodeElementBase() {
    override fun create(): ElementNode {
        return BaseRenderer(content, alignment, layoutMode, clipToBounds)
    }

    /**
     * Content and alignment are reassigned silently; only a layoutMode or clip change invalidates.
     */
    override fun update(node: ElementNode) {
        val baseRenderer = node as BaseRenderer
        baseRenderer.content = this.content
        baseRenderer.alignment = this.alignment
        if (baseRenderer.layoutMode !== layoutMode) {
            baseRenderer.layoutMode = layoutMode
            ComposableFactory.invalidate(baseRenderer)
        }
        // A clip change refreshes the clip before invalidating.
        if (baseRenderer.clipToBounds == clipToBounds) return
        baseRenderer.clipToBounds = clipToBounds
        baseRenderer.refreshClip()
        ComposableFactory.invalidate(baseRenderer)
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + layoutMode.hashCode()
        result = 31 * result + clipToBounds.hashCode()
        // A constant false is hashed. equals skips it, which stays consistent because it never
        // varies.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Content and layoutMode are compared by identity, alignment by equals.
        return if (other !is NoInstances) false else other.content === this.content && this.alignment == other.alignment && other.layoutMode === this.layoutMode && other.clipToBounds == this.clipToBounds
    }
}
