package unnamed

// The empty-slot marker under the names the decompiled code declares it with: the composer's
// rememberedValue() gives ComposerEmptySlot.EMPTY where the runtime gives Composer.Empty.
interface EmptySlotMarker
interface EmptyMarker
interface EmptyValue
interface EmptySentinel
interface EmptySlot
interface mf1

class ComposerEmptySlot private constructor() : EmptySlotMarker, EmptyMarker, EmptyValue, EmptySentinel, EmptySlot, mf1 {
    override fun toString() = "Empty"

    companion object {
        @JvmField val EMPTY = ComposerEmptySlot()
    }
}

object ComposerDefaults {
    @JvmField val EMPTY = ComposerEmptySlot.EMPTY
    @JvmField val empty = ComposerEmptySlot.EMPTY
}

object ComposeDefaults {
    @JvmField val EMPTY = ComposerEmptySlot.EMPTY
}

object nf1 {
    @JvmField val a = ComposerEmptySlot.EMPTY
}
