/*
 * Reference-counted file handle. newSource opens sequential FileSource readers and raises
 * openCount, and closing a source lowers it. onRelease runs once the handle is closed and no
 * sources remain open, whichever of the two happens last. A ReentrantLock guards closed and
 * openCount, while the subclass calls computeSize, readAt and onRelease run outside it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import okio.Timeout;

public abstract class FileHandle implements Closeable {
    /**
     * Set by close(). After that, size and newSource throw IllegalStateException, but sources
     * already opened keep working until they are closed.
     */
    public boolean closed;
    /**
     * Number of FileSource objects not yet closed, guarded by lock.
     */
    public int openCount;
    public final ReentrantLock lock = new ReentrantLock();

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // While sources are still open, release is deferred to the last FileSource.close.
            if (this.openCount != 0) {
                return;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        // onRelease runs after the lock is dropped. The closed check under the lock keeps a second
        // close() from reaching it.
        onRelease();
    }

    /**
     * Subclass size query. size() calls it only after the closed check, outside the lock.
     */
    public abstract long computeSize() throws IOException;

    public abstract void onRelease();

    /**
     * As read uses it, this copies up to byteCount bytes from fileOffset into array at arrayOffset
     * and returns the count, or -1 at end of file.
     */
    public abstract int readAt(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        return computeSize();
    }

    /**
     * Sequential reader over the handle starting at position. Each instance counts toward
     * openCount from newSource until it is closed.
     */
    public static final class FileSource implements ByteSource2 {
        public boolean closed;
        public final FileHandle handle;
        public long position;

        public FileSource(FileHandle fileHandle, long position) {
            this.handle = fileHandle;
            this.position = position;
        }

        @Override
        public final void close() {
            // A second close is a no-op, so each source decrements openCount at most once.
            if (this.closed) {
                return;
            }
            this.closed = true;
            FileHandle fileHandle = this.handle;
            ReentrantLock reentrantLock = fileHandle.lock;
            reentrantLock.lock();
            try {
                // The handle is released only if this was the last open source and the handle
                // itself was already closed.
                if (--fileHandle.openCount != 0 || !fileHandle.closed) {
                    return;
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                reentrantLock.unlock();
            }
            fileHandle.onRelease();
        }

        @Override
        public final Timeout timeout() {
            return Timeout.NONE;
        }

        @Override
        public final long read(Buffer2 buffer, long byteCount) {
            if (!this.closed) {
                long start = this.position;
                // A negative byteCount is rejected; a byteCount of 0 returns 0 without touching
                // the buffer.
                if (byteCount >= 0L) {
                    long end = byteCount + start;
                    long current = start;
                    long result;
                    while (true) {
                        if (current < end) {
                            BufferSegment segment = buffer.writableSegment(1);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Reads the smaller of what remains of the request and the free space
                            // in the segment, taking 8192 as the segment capacity. For example, a
                            // limit of 8000 with 1000 bytes left reads 192 bytes.
                            int toRead = (int) Math.min(end - current, 8192 - limit);
                            int copied = this.handle.readAt(current, data, limit, toRead);
                            // Each successful read advances the segment limit, the file cursor and
                            // the buffer size together, then loops until end is reached or readAt
                            // reports -1.
                            if (copied != -1) {
                                segment.limit += copied;
                                long copiedLong = copied;
                                current += copiedLong;
                                buffer.size += copiedLong;
                                continue;
                            }
                            // At end of file, a segment that received no data is unlinked with
                            // pop, whose result becomes the head, and is returned to the pool.
                            if (segment.pos == segment.limit) {
                                buffer.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // Returns -1 only when nothing was read in this call. A partial read
                            // returns its count; for example, 300 bytes before the end gives 300,
                            // and the next call gives -1.
                            if (start == current) {
                                result = -1L;
                                break;
                            }
                        }
                        result = current - start;
                        break;
                    }
                    // The position advances only by the bytes actually copied.
                    if (result != -1L) {
                        this.position += result;
                    }
                    return result;
                }
                Util.throwIllegalArgument(AutoRevokeIntentFactory.appendValue(byteCount, "byteCount < 0: "));
                return 0L;
            }
            InstallationsComponentFactory.throwIllegalState("closed");
            return 0L;
        }
    }

    /**
     * Registers the new source under the lock so a concurrent close() sees it. Fails once the
     * handle is closed.
     */
    public final FileSource newSource(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileSource(this, position);
    }
}
