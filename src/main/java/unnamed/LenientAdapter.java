/*
 * JSON codec wrapper that forces lenient mode on the reader or writer for the length of one
 * delegate call. Afterwards it restores the previous setting.
 */
package unnamed;

public final class LenientAdapter extends JsonCodec<Object> {
   public final JsonCodec<Object> delegate;

   public LenientAdapter(JsonCodec<Object> delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object read(JsonInput reader) {
      boolean wasLenient = reader.lenient;
      reader.lenient = true;

      Object result;
      try {
         result = this.delegate.read(reader);
      } finally {
         // Restoring in finally means a delegate failure cannot leave the reader or writer stuck
         // in lenient mode.
         reader.lenient = wasLenient;
      }

      return result;
   }

   @Override
   public final void write(JsonOutput writer, Object value) {
      boolean wasLenient = writer.lenient;
      writer.lenient = true;

      try {
         this.delegate.write(writer, value);
      } finally {
         writer.lenient = wasLenient;
      }
   }

   @Override
   public final String toString() {
      // Describes itself as the delegate's text followed by ".lenient()".
      StringBuilder builder = new StringBuilder();
      builder.append(this.delegate);
      builder.append(".lenient()");
      return builder.toString();
   }
}
