/*
 * Reflective property reference that passes its receiver, owner, name, signature and flags
 * straight to its base.
 */
package unnamed;

public class MemberReference extends ReflectivePropertyBase {
    public MemberReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
