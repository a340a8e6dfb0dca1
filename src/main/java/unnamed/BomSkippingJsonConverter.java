/*
 * Converts a response body to a value in three steps: skip a leading UTF8_BOM prefix, read one
 * JSON document with the adapter, then reject any trailing content. The body is closed whether
 * reading succeeds or throws.
 */
package unnamed;

public final class BomSkippingJsonConverter<T> implements Converter3<NumberText, T> {
   public static final ByteString2 UTF8_BOM;
   public final JsonAdapter<T> adapter;

   static {
      ByteString2 empty = ByteString2.EMPTY;
      UTF8_BOM = ByteString2.Companion.decodeHex("EFBBBF");
   }

   public BomSkippingJsonConverter(JsonAdapter<T> adapter) {
      this.adapter = adapter;
   }

   @Override
   public final T convert(NumberText body) {
      ByteSource source = body.source();
      T result;
      try {
         ByteString2 bom = UTF8_BOM;
         if (source.rangeEquals(bom)) {
            // Skips exactly as many bytes as the prefix holds, so the reader starts right after
            // it.
            source.skip((long)bom.data.length);
         }

         Utf8JsonReader reader = new Utf8JsonReader(source);
         result = this.adapter.read(reader);
         if (reader.peek() != JsonReaderBase.Token.END_DOCUMENT) {
            throw new JsonException("JSON document was not fully consumed.");
         }
      } finally {
         body.close();
      }

      return result;
   }
}
