/*
 * Decoding error whose message is built by IndexedFactory.appendIndex from the given index and the
 * text "An unknown field for index".
 */
package unnamed;

public final class UnknownFieldException extends DecodingException {
   public UnknownFieldException(int index) {
      super(IndexedFactory.appendIndex(index, "An unknown field for index "));
   }
}
