/*
 * Remote operations that each take a trailing continuation object and return an untyped Object
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface RemoteDataSource {
    Object runBatch(ScreenConfigEntry[] entries, SetScreenConfigJob continuation);

    Object queryList(List items, AppConfigEmitter continuation);

    Object syncItems(ArrayList items, SyncJob continuation);

    Object fetchString(String key, SuspendContinuation continuation);

    Object readState(SuspendContinuation continuation);
}
