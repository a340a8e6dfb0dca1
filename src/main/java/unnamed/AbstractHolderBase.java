/*
 * Abstract base that passes null to its parent constructor and exposes a zero default type.
 */
package unnamed;

public abstract class AbstractHolderBase extends BinderStub2 implements RemoteResultService {
    protected AbstractHolderBase() {
        super(null);
    }

    public static final int defaultType;

    static {
        defaultType = 0;
    }
}
