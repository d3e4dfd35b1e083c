/*
 * Modifier element that points a ScopedRunnerNode at a runner. On update, an active node also
 * hands its pending value to the new runner's onFinish.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ScopedRunnerElement(val runner: RunnerTarget) :
    ModifierNodeElement<ScopedRunnerNode>() {
    override fun create(): ScopedRunnerNode {
        return ScopedRunnerNode(runner)
    }

    override fun update(node: ScopedRunnerNode) {
        node.runner = runner

        if (node.active) {
            runner.onFinish(node.pending)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopedRunnerElement) return false
        // Runners are compared by identity, so only a different runner instance causes an update.
        return runner === other.runner
    }

    override fun hashCode(): Int {
        return runner.hashCode()
    }
}
