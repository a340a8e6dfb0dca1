/*
 * Holds a fixed, non-empty list of capture stages and returns the same list on every call to
 * getStages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureStageSequence implements CaptureStageSource {
    public final List<CaptureStage> stages;

    public CaptureStageSequence(List<CaptureStage> list) {
        if (list == null || list.isEmpty()) {
            Preconditions5.fail("Cannot set an empty CaptureStage list.");
            throw null;
        }
        // Copying before wrapping keeps later changes to the caller's list from showing through
        // here.
        this.stages = Collections.unmodifiableList(new ArrayList<>(list));
    }

    @Override
    public final List<CaptureStage> getStages() {
        return this.stages;
    }
}
