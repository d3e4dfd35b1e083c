/*
 * An interface whose implementations provide one suspending prepare step.
 */
package unnamed

interface SequenceSource {
    suspend fun prepare()
}
