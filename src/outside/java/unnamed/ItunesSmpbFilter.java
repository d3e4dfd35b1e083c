/*
 * Matches a frame only when its domain is com.apple.iTunes and its description is iTunSMPB, both
 * compared case-sensitively.
 */
package unnamed;

public final class ItunesSmpbFilter implements EntryFilter {
   @Override
   public final boolean apply(Object tag) {
      InternalFrame frame = (InternalFrame) tag;
      return frame.domain.equals("com.apple.iTunes") && frame.description.equals("iTunSMPB");
   }
}
