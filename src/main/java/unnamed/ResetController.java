/*
 * Resets the holder's target by setting its value to null. The target must be a ResettableTarget,
 * or the cast throws.
 */
package unnamed;

public final class ResetController {
    public final ResultSuspender holder = new ResultSuspender();

    public final void reset() {
        ((ResettableTarget) this.holder.target).setValue(null);
    }
}
