/*
 * An immutable value that holds start and end anchors and a handlesCrossed flag. It provides
 * field-wise equality, a matching hash, a readable string and a copy helper driven by a bit mask.
 */
package unnamed;

public final class TextSelection2 {
  public final AnchorInfo start;
  public final AnchorInfo end;
  public final boolean handlesCrossed;

  public TextSelection2(AnchorInfo start, AnchorInfo end, boolean handlesCrossed) {
    this.start = start;
    this.end = end;
    this.handlesCrossed = handlesCrossed;
  }

  /**
   * Each set bit keeps that field from selection instead of the given argument: bit 1 for start,
   * bit 2 for end and bit 4 for handlesCrossed. For example, mask 5 keeps start and handlesCrossed
   * but uses the passed end.
   */
  public static TextSelection2 copy(
          TextSelection2 selection,
          AnchorInfo start,
          AnchorInfo end,
          boolean handlesCrossed,
          int mask) {
    if ((mask & 1) != 0) {
      start = selection.start;
    }

    if ((mask & 2) != 0) {
      end = selection.end;
    }

    if ((mask & 4) != 0) {
      handlesCrossed = selection.handlesCrossed;
    }

    return new TextSelection2(start, end, handlesCrossed);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TextSelection2)) {
      return false;
    }
    TextSelection2 selection = (TextSelection2) other;
    if (!Objects2.b(this.start, selection.start)) return false;
    if (!Objects2.b(this.end, selection.end)) return false;
    // Two selections are equal only when both anchors match through Objects2.b and the flags are
    // identical.
    return this.handlesCrossed == selection.handlesCrossed;
  }

  @Override
  public final int hashCode() {
    // The hash calls hashCode on start and end directly, so a null anchor makes this throw. The
    // fields are combined in order with multiplier 31.
    int result = this.start.hashCode() * 31;
    result = (this.end.hashCode() + result) * 31;
    return Boolean.hashCode(this.handlesCrossed) + result;
  }

  @Override
  public final String toString() {
    return "Selection(start=" + this.start +
            ", end=" + this.end +
            ", handlesCrossed=" + this.handlesCrossed + ")";
  }
}
