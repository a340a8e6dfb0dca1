/*
 * Runs each Callback3 it receives, for use with forEach-style iteration.
 */
package unnamed;

import java.util.function.Consumer;

public final class ForEachConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        Callback3 callback = (Callback3) obj;
        StacklessException exception = ActionHub.g;
        callback.execute();
    }
}
