/*
 * Rejects every value with an EncodingException naming its canonical class.
 */
package unnamed;


public final class UnsupportedTypeEncoder implements Validator {
   @Override
   public final void encode(Object value, Object context) {
      throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
   }
}
