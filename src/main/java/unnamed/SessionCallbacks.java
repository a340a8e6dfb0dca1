/*
 * Defines the callbacks through which a session reports start, stop and reset, item batches and
 * ranges, id lists, and per-serial removal, retry, cancel and skip events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface SessionCallbacks {

    void onStart(long serial);

    void onBatch(TollRoadTabItem storedEngine, ArrayList items);

    void onRange(long serial, List items);

    void onIds(List<Long> idList);

    void onRemove(long serial);

    void onRetry(long serial);

    void onItems(ArrayList items);

    void onReset();

    void onStop();

    void onCancel(long serial);

    void onSkip(long serial);

}
