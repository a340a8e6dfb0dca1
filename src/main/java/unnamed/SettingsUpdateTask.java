/*
 * Applies settings received from the HTTP/2 peer. Holding the writer lock and then the connection
 * lock, it merges the new values over the current peer settings, stores the result, schedules a
 * SettingsAckTask and passes the merged settings to the writer. After releasing both locks, it
 * adds the change in size() to every snapshotted stream's window and wakes waiters when that
 * change is positive.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsUpdateTask implements Function0 {
    public final Http2Connection.ReaderTask owner;
    public final Settings2 remoteSettings;

    public SettingsUpdateTask(Http2Connection.ReaderTask readerTask, Settings2 settings2) {
        this.owner = readerTask;
        this.remoteSettings = settings2;
    }

    @Override
    public final Object invoke() {
        Http2Connection.ReaderTask owner = this.owner;
        Settings2 settings2 = this.remoteSettings;

        ObjectRef2 objectRef2 = new ObjectRef2();
        Http2Connection connection = owner.connection;
        long delta;
        Http2Stream[] http2StreamArr;
        // The writer lock is taken before the connection lock; code that nests them the other way
        // round could deadlock against this.
        synchronized (connection.writer) {
            synchronized (connection) {
                Settings2 settings22 = connection.peerSettings;

                Settings2 settings23 = new Settings2();
                settings22.getClass();
                // Each Settings2 has ten slots, and a set bit i in flags marks slot i as present.
                // This loop copies the current values, and the next one overwrites them with every
                // slot the peer sent. For example, old slots {1,4} plus new slot {4} keep the old
                // slot 1 and take the new slot 4.
                for (int i = 0; i < 10; i++) {
                    if ((settings22.flags & (1 << i)) != 0) {
                        settings23.set(i, settings22.values[i]);
                    }
                }
                for (int i2 = 0; i2 < 10; i2++) {
                    if ((settings2.flags & (1 << i2)) != 0) {
                        settings23.set(i2, settings2.values[i2]);
                    }
                }
                objectRef2.value = settings23;
                // delta is the difference in size() between the merged and previous settings. A
                // zero delta, or no open streams, leaves the array null and skips the window
                // update below.
                delta = (long) settings23.size() - settings22.size();

                if (delta != 0L && !connection.streams.isEmpty()) {
                    // Streams are copied into an array while locked, so the window update can run
                    // later without holding the connection lock.
                    http2StreamArr = (Http2Stream[]) connection.streams.values().toArray(new Http2Stream[0]);
                } else {
                    http2StreamArr = null;
                }

                Settings2 settings24 = (Settings2) objectRef2.value;
                settings24.getClass();
                connection.peerSettings = settings24;
                // Scheduled while both locks are still held, right after peerSettings is replaced.
                TaskRunner2.schedule(
                        connection.taskRunner,
                        connection.connectionName + " onSettings",
                        new SettingsAckTask(connection, objectRef2)
                );
            }
            try {
                // A write failure closes the connection with PROTOCOL_ERROR for both codes,
                // passing the exception as the cause.
                connection.writer.applySettings((Settings2) objectRef2.value);
            } catch (IOException e) {
                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                connection.close(errorCode, errorCode, e);
            }
        }
        if (http2StreamArr != null) {
            for (Http2Stream t : http2StreamArr) {
                // Each stream is locked on its own. Only a positive delta calls notifyAll, waking
                // threads waiting on that stream's monitor.
                synchronized (t) {
                    t.windowSize += delta;
                    if (delta > 0L) {
                        t.notifyAll();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
