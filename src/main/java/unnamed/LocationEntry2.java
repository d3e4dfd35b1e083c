/*
 * An immutable holder filled only through its constructor, keeping the list row's ready texts and
 * flags beside the Location row they describe.
 */
package unnamed;

/** A storage location as the location list shows it. */
public final class LocationEntry2 {
    /**
     * The Location table row itself; its id and tree Uri are read from here rather than copied.
     */
    public final LocationRecord2 location;
    public final String displayName;
    public final String volumeId;
    /**
     * Arrives as a finished string; this class does no formatting or counting of its own.
     */
    public final String sizeText;
    public final int recordingCount;
    public final boolean isCurrent;
    public final boolean isLegacy;

    public LocationEntry2(LocationRecord2 location, String displayName, String volumeId, String sizeText,
                          int recordingCount, boolean isCurrent, boolean isLegacy) {
        this.location = location;
        this.displayName = displayName;
        this.volumeId = volumeId;
        this.sizeText = sizeText;
        this.recordingCount = recordingCount;
        this.isCurrent = isCurrent;
        this.isLegacy = isLegacy;
    }
}
