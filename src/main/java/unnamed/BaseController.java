/*
 * Abstract sjd base that always passes null to its lud superclass constructor.
 */
package unnamed;

public abstract class BaseController extends lud implements sjd {

    public static final int NONE = 0;

    protected BaseController() {
        super(null);
    }
}
