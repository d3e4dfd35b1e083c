/*
 * Modifier element that puts an enabled flag and a content lambda on a FlaggedNode. configuration
 * builds a fresh NodeConfiguration, sets the flag, then lets content fill in the rest. update
 * copies both values onto an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class FlaggedNodeElement(
    val content: (NodeConfiguration) -> Unit,
    val enabled: Boolean
) : ModifierNodeElement<FlaggedNode>(), ConfiguredModifier {
    override fun configuration(): NodeConfiguration {
        val config = NodeConfiguration()
        config.enabled = enabled
        content(config)
        return config
    }

    override fun create(): FlaggedNode {
        return FlaggedNode(content, enabled, false)
    }

    override fun update(node: FlaggedNode) {
        node.enabled = enabled
        node.content = content
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlaggedNodeElement) return false
        if (enabled != other.enabled) return false
        // The lambda is compared by identity, so a new lambda instance makes elements unequal even
        // when its code is the same.
        if (content !== other.content) return false
        return true
    }
}
