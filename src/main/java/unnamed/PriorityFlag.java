/*
 * An immutable pair of a level and an enabled flag. DEFAULT is level 0 with the flag off.
 */
package unnamed;

public final class PriorityFlag {
    public static final PriorityFlag DEFAULT = new PriorityFlag(0, false);
    public final boolean enabled;
    public final int level;

    public PriorityFlag(int level, boolean enabled) {
        this.enabled = enabled;
        this.level = level;
    }
}
