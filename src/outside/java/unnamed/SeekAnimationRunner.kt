/*
 * Runs the handler with the stored spec and the packed position of finalPage.
 */
package unnamed

class SeekAnimationRunner(
    val handler: suspend (AnimationSpec, Long) -> Unit,
    val spec: AnimationSpec,
    val finalPage: PointerChange,
) {
    suspend operator fun invoke() {
        val target = finalPage.position
        handler(spec, target)
    }
}
