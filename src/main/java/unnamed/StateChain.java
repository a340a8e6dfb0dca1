/*
 * Abstract chain with an id, a duration and first and last steps; toString joins the elements of
 * the first step with " -> ".
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public abstract class StateChain {
    public abstract long getDuration();

    public abstract StepSequence getFirstStep();

    public abstract StepSequence getLastStep();

    public abstract UUID getId();

    @Override
    public final String toString() {
        return TextUtils.join(" -> ", getFirstStep());
    }
}
