/*
 * Abstract base that joins FlagHolderBase with FlagOwner and publishes the int constant NONE, set
 * to 0.
 */
package unnamed;

public abstract class AbstractFlagHolder extends FlagHolderBase implements FlagOwner {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
