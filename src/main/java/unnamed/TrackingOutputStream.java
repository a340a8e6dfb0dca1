/*
 * Output stream that forwards each write to the wrapped stream and then calls onWrite on every
 * listener in the list. Listeners are notified once per write call, however many bytes that call
 * wrote. The list is held by reference, so changes the caller makes to it later affect which
 * listeners are notified. close walks the list before the superclass closes the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class TrackingOutputStream extends ymf {
    public final ArrayList listeners;
    public static final int DEFAULT_MODE = 0;

    public TrackingOutputStream(OutputStream out, final ArrayList listeners) {
        super(out);
        this.listeners = listeners;
    }

    @Override
    public final void close() throws IOException {
        WriteListener trackingListener;
        int size;
        int index;
        ArrayList listeners_list;
        listeners_list = this.listeners;
        // The size is read once before the loop, so listeners appended during the loop are not
        // visited.
        size = listeners_list.size();
        for(index = 0; index < size; ++index) {
            trackingListener = (WriteListener)listeners_list.get(index);
            // A null entry would throw here. The catch discards that so super.close still runs.
            try {
                trackingListener.getClass();
            } catch (Throwable throwable) {
            }
        }
        super.close();
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        WriteListener trackingListener;
        ArrayList listeners_list;
        int size;
        int index;
        // The bytes reach the wrapped stream before any listener hears of them. If the write
        // throws IOException, no listener is notified.
        this.out.write(buffer);
        listeners_list = this.listeners;
        size = listeners_list.size();
        for(index = 0; index < size; ++index) {
            trackingListener = (WriteListener)listeners_list.get(index);
            int length = buffer.length;
            trackingListener.onWrite();
        }
    }

    @Override
    public final void write(int value) throws IOException {
        this.out.write(value);
        ArrayList listeners_list = this.listeners;
        int size = listeners_list.size();
        for(int index = 0; index < size; ++index) {
            WriteListener trackingListener = (WriteListener)listeners_list.get(index);
            trackingListener.onWrite();
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        // Listeners receive no offset or length. A 4096-byte buffer written with offset 0 and
        // length 100 still produces exactly one onWrite call per listener.
        this.out.write(buffer, offset, length);
        ArrayList listeners_list = this.listeners;
        int size = listeners_list.size();
        for (int index = 0; index < size; ++index) {
            WriteListener trackingListener = (WriteListener)listeners_list.get(index);
            trackingListener.onWrite();
        }
    }
}
