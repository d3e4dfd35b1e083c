/*
 * Sets the target's volume to full when enabled or to zero otherwise, then calls onFinished.
 */
package unnamed

class VolumeToggler(
    private val controller: VolumeController,
    private val enabled: Boolean,
    private val target: VolumeTarget,
    private val onFinished: Supplier,
) {
    suspend operator fun invoke() {
        val targetVolume = if (enabled) 1.0f else 0.0f
        controller.setVolume(targetVolume, target)
        onFinished.invoke()
    }
}
