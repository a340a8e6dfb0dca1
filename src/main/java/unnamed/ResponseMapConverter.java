/*
 * Declares conversions between request, response and result objects, including a code computed
 * from an integer and two objects.
 */
package unnamed;

public interface ResponseMapConverter {
    ImmutableLinkedMap createRequest(Object obj, Object obj2);

    Object unwrapResult(Object obj);

    KeyValueHolder.Entry<?, ?> createAdapter(Object obj);

    int computeCode(int i, Object obj, Object obj2);

    ImmutableLinkedMap createResponse(Object obj);
}
