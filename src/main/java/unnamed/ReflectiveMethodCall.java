/*
 * Concrete subclass of ReflectedInvokable that adds nothing and passes all five constructor
 * arguments to its superclass.
 */
package unnamed;

public final class ReflectiveMethodCall extends ReflectedInvokable {
    public ReflectiveMethodCall(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
