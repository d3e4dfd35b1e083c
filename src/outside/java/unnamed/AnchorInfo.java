/*
 * Immutable selection-anchor value made of direction, offset and selectable id, with field-based
 * equality, a hash consistent with it and a readable toString.
 */
package unnamed;

public final class AnchorInfo {
    public final Direction direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(Direction direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo that = (AnchorInfo) other;
        // The direction is compared by reference and the two numbers by value, so anchors are
        // equal only when all three fields match.
        if (this.direction == that.direction && this.offset == that.offset && this.selectableId == that.selectableId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int directionHash = this.direction.hashCode();
        // Combines the direction hash times 31 with the offset through HashCodes.combine, then
        // adds Long.hashCode of the id. Equal anchors have equal fields, so they always hash
        // alike.
        return Long.hashCode(this.selectableId) + HashCodes.combine(this.offset, directionHash * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnchorInfo(direction=");
        sb.append(this.direction);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", selectableId=");
        // The id and the closing ")" are appended through SignalFormat.appendAndBuild, which
        // returns the finished string.
        return SignalFormat.appendAndBuild(this.selectableId, ")", sb);
    }
}
