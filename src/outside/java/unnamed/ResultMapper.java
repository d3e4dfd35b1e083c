/*
 * Maps a ValueEntry to a MappedResult holding its metadata and its value run through the standard
 * converter. A null value stays null and is not converted.
 */
package unnamed;

public final class ResultMapper implements Transform {
   @Override
   public final Object invoke(Object value) {
      StoredValue stored = (StoredValue)value;
      Object converted = null;
      if(stored instanceof ValueEntry) {
         ValueEntry entry = (ValueEntry)stored;
         if(entry.getValue() != null) {
            Object entryValue = entry.getValue();
            converted = ValueConverter.Standard.INSTANCE.convert(entryValue);
         }

         EntryMetadata metadata = entry.getMetadata();
         return new MappedResult(converted, metadata);
      } else {
         // Any StoredValue that is not a ValueEntry fails here; the null return is reached only if
         // fail returns normally.
         Requirements.fail("Failed requirement.");
         return null;
      }
   }
}
