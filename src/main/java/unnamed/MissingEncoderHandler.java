/*
 * Fallback encoder that always throws, naming the canonical class of the value it was asked to
 * encode.
 */
package unnamed;


public final class MissingEncoderHandler implements Validator {
    @Override
    public final void encode(Object obj, Object obj2) {
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
