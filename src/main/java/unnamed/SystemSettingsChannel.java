/*
 * Opens a message channel named flutter/settings with JSON encoding over the given transport. It
 * also holds a queue of display-metrics entries and the Brightness values light and dark.
 */
package unnamed;

import android.util.DisplayMetrics;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SystemSettingsChannel {
    public final CallbackRegistry<Object> channel;
    public final DisplayQueue displayQueue = new DisplayQueue();

    public static final class DisplayQueue {
        public DisplayEntry tail;
        public final ConcurrentLinkedQueue<DisplayEntry> pending = new ConcurrentLinkedQueue<>();

        public static final class DisplayEntry {
            /**
             * Ids start at Integer.MIN_VALUE and rise by one per entry, so the first two entries
             * get MIN_VALUE and MIN_VALUE + 1.
             */
            public static int nextId = Integer.MIN_VALUE;
            public final int id;
            public final DisplayMetrics metrics;

            public DisplayEntry(DisplayMetrics displayMetrics) {
                int i = nextId;
                nextId = i + 1;
                this.id = i;
                this.metrics = displayMetrics;
            }
        }

        public DisplayEntry head;
    }

    public enum Brightness {
        light("light"),
        dark("dark");

        /**
         * The lowercase string for each value, matching its constant name.
         */
        public String name;

        Brightness(String str) {
            this.name = str;
        }
    }

    public SystemSettingsChannel(MessageTransport transport) {
        this.channel = new CallbackRegistry<>(transport, "flutter/settings", JsonMessageFormat.INSTANCE, null);
    }
}
