/*
 * Starts tagged suspend blocks, optionally reporting through a ResultCallback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface SuspendRunner {
    Object launch(String tag, kotlin.jvm.functions.Function2 block);
    Object launchWithCallback(String tag, Function0 suspendBlock, ResultCallback callback);
}
