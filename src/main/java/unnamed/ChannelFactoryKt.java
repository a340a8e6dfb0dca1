/*
 * Picks a channel implementation from the requested capacity and overflow policy. The negative
 * capacities and Integer.MAX_VALUE select special modes. Any policy other than SUSPEND leads to a
 * DroppingChannel, which discards elements instead of making senders wait.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChannelFactoryKt {
    public static ChannelBuffer createChannel(int capacity, OverflowPolicy policy, Function1 onUndeliveredElement, int mask) {
        // Bits 2 and 4 of mask mean the caller left out the policy or the callback, so the
        // defaults are filled in: SUSPEND, and no undelivered-element handler.
        if ((mask & 2) != 0) {
            policy = OverflowPolicy.SUSPEND;
        }
        if ((mask & 4) != 0) {
            onUndeliveredElement = null;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // For example, capacity 10 with SUSPEND gives a 10-slot ChannelBuffer,
                        // while capacity 10 with another policy gives a 10-slot DroppingChannel.
                        if (policy == OverflowPolicy.SUSPEND) {
                            return new ChannelBuffer<>(capacity, onUndeliveredElement);
                        }
                        return new DroppingChannel<>(capacity, policy, onUndeliveredElement);
                    }
                    // Unlimited capacity
                    return new ChannelBuffer<>(Integer.MAX_VALUE, onUndeliveredElement);
                }
                // Rendezvous: no buffer unless an overflow policy is set
                if (policy == OverflowPolicy.SUSPEND) {
                    return new ChannelBuffer<>(0, onUndeliveredElement);
                }
                // With a non-SUSPEND policy, zero slots is raised to one, so there is always a
                // slot for the policy to drop from.
                return new DroppingChannel<>(1, policy, onUndeliveredElement);
            }
            // Conflated: keeps only the latest element
            if (policy == OverflowPolicy.SUSPEND) {
                OverflowPolicy dropOldest = OverflowPolicy.DROP_OLDEST;
                return new DroppingChannel<>(1, dropOldest, onUndeliveredElement);
            }
            Preconditions5.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        // Buffered with the default capacity
        if (policy == OverflowPolicy.SUSPEND) {
            Object companion = ChannelBuffer.Companion;
            ChannelSpec.FACTORY.getClass();
            int defaultCapacity = ChannelSpec.Defaults.DEFAULT_CAPACITY;
            return new ChannelBuffer<>(defaultCapacity, onUndeliveredElement);
        }
        // A non-SUSPEND policy with the default-capacity request gets a single slot instead of the
        // default size.
        return new DroppingChannel<>(1, policy, onUndeliveredElement);
    }
}
