/*
 * Abstract delegate base whose constructor always passes null to AbstractDelegate.
 */
package unnamed;

public abstract class BaseDelegate extends AbstractDelegate implements DelegateContract {
    public static final int VERSION = 0;

    protected BaseDelegate() {
        super(null);
    }
}
