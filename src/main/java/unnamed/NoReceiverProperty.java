/*
 * Property reference with no bound receiver. get first calls computeReflected, then throws
 * NullPointerException through throw null.
 */
package unnamed;

public class NoReceiverProperty extends PropertyReferenceBase {
    public NoReceiverProperty(
            Class owner,
            String name,
            String signature,
            int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        computeReflected();
        throw null;
    }
}
