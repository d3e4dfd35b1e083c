/*
 * Static helpers that read and merge composition-local maps, plus a byte test and a shared
 * defaults holder.
 */
package unnamed;

public abstract class ContextUtils {
   /**
    * True for signed bytes from -64 to 127 (0xC0-0xFF and 0x00-0x7F); bytes 0x80-0xBF give false.
    */
   public static boolean isContinuationByte(byte b) {
      return b > -65;
   }

   public static final DefaultsHolder DEFAULT_INSTANCE = new DefaultsHolder(new ComposerDefaults());

   /**
    * Uses the key's default holder when the map has no entry, then reads the value against the
    * whole map.
    */
   public static final Object resolveValue(LocalMap map, LocalKey key) {
      key.getClass();
      Object holder = map.get(key);
      if (holder == null) {
         holder = key.defaultValueHolder();
      }

      return ((ValueHolder) holder).readValue(map);
   }

   /**
    * Builds a new map from the provided values only. A value is kept when it may override or its
    * key is absent from current, and its holder is derived from previous.
    */
   public static final LocalMap mergeStates(ProvidedValue[] values, LocalMap current, LocalMap previous) {
      LocalMapBuilder builder = new LocalMapBuilder(LocalMap.EMPTY);

      for (ProvidedValue value : values) {
         LocalKey key = value.key;
         if (value.canOverride || !current.containsKey(key)) {
            builder.put(key, key.updatedHolder(value, (ValueHolder) previous.get(key)));
         }
      }

      return builder.build();
   }
}
