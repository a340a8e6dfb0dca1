/*
 * Abstract base for remote-interface stubs, built by passing null to the BinderStub2 constructor.
 */
package unnamed;

public abstract class GeneratedBase extends BinderStub2 implements RemoteInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected GeneratedBase() {
        super(null);
    }
}
