/*
 * Fixed set of sheet states, each with an expanded and a collapsible flag, listed in VALUES by the
 * number passed to the constructor.
 */
package unnamed;

public final class SheetState {

    public static final SheetState NONE = new SheetState(0, true, false);
    public static final SheetState DISABLED = new SheetState(2, false, false);
    public static final SheetState ENABLED = new SheetState(3, true, false);
    public static final SheetState PINNED = new SheetState(4, true, false);

    /**
     * The entry at index 1 has no named constant and is the only state with collapsible set;
     * DISABLED is the only one not expanded.
     */
    public static final SheetState[] VALUES = new SheetState[]{NONE, new SheetState(1, true, true), DISABLED, ENABLED, PINNED};


    public final boolean expanded;
    public final boolean collapsible;

    /**
     * The ordinal is not stored, so a state's position is known only from VALUES.
     */
    public SheetState(int ordinal, boolean expand, boolean collapse) {
        this.expanded = expand;
        this.collapsible = collapse;
    }
}
