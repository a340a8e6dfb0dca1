/*
 * When run, hands the consumer a newly built window layout that holds no display features.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class PostValueRunnable implements Runnable {

    public final WindowLayoutConsumer consumer;

    public PostValueRunnable(WindowLayoutConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        WindowLayoutInfoHolder windowLayout = new WindowLayoutInfoHolder(EmptyList.INSTANCE);
        this.consumer.accept(windowLayout);
    }
}
