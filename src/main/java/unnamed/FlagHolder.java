/*
 * Immutable holder for one boolean fixed at construction.
 */
package unnamed;

public final class FlagHolder {
    public FlagHolder(boolean booleanFlagState) {

        this.booleanFlagState = booleanFlagState;
    }

    public final boolean booleanFlagState;
}
