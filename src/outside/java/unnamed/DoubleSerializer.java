/*
 * JSON serializer for Double that reads each token as a string and parses it. It rejects NaN and
 * infinities when decoding and when encoding.
 */
package unnamed;

import kotlinx.serialization.json.JsonEncodingException;

public final class DoubleSerializer implements Serializer {
   public static final DoubleSerializer INSTANCE = new DoubleSerializer();
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(JsonDecoder decoder) {
      JsonLexer lexer = decoder.lexer;
      String input = lexer.consumeString();

      double value;
      try {
         value = Double.parseDouble(input);
      } catch (IllegalArgumentException e) {
         // fail() always throws
         JsonLexer.fail(lexer, "Failed to parse type 'double' for input '" + input + "'", 0, 6);
         throw null;
      }

      // The negated test also catches NaN, since every comparison with NaN is false. So 1e308
      // passes, while NaN and Infinity fail.
      if (!(Math.abs(value) <= Double.MAX_VALUE)) {
         JsonLexer.fail(lexer, ErrorMessages.nonFiniteValueMessage(value, null), 0, 2);
         throw null;
      }
      return value;
   }

   @Override
   public final void serialize(JsonEncoder encoder, Object value) {
      double doubleValue = ((Number) value).doubleValue();
      // With forceQuoting set, 1.5 is written as the string "1.5"; otherwise it is written raw as
      // 1.5.
      if (encoder.forceQuoting) {
         encoder.encodeQuoted(String.valueOf(doubleValue));
      } else {
         encoder.composer.writer.write(String.valueOf(doubleValue));
      }

      // The text is written before this check, so for NaN or infinity the output already holds the
      // value when the exception is thrown.
      if (!(Math.abs(doubleValue) <= Double.MAX_VALUE)) {
         Double boxed = doubleValue;
         throw new JsonEncodingException(ErrorMessages.nonFiniteValueMessage(boxed, null), "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'");
      }
   }
}
