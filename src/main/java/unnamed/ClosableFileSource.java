/*
 * Wraps a ByteSource as an ImageSource that can be closed. A lock guards the closed flag, so after
 * close both source and fileOrNull throw IllegalStateException, even when close ran on another
 * thread. There is no backing file path, so fileOrNull returns null while the source is open.
 */
package unnamed;

import java.io.Closeable;
import okio.FileSystem;

public final class ClosableFileSource implements ImageSource {

    public final FileSystem fileSystem;

    public final Object lock;

    public final ImageSource.Metadata metadata;

    public boolean closed;

    public final ByteSource source;

    public ClosableFileSource(ByteSource byteSource, FileSystem fileSystem, ImageSource.Metadata metadata) {
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.lock = new Object();
        this.source = byteSource;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // The flag is set before the source is closed, so later callers waiting on the lock
            // see the closed state. RuntimeExceptions from closing propagate, while checked
            // exceptions are swallowed.
            this.closed = true;
            Closeable closeable = this.source;
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final FilePath fileOrNull() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        }
        return null;
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final ImageSource.Metadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final ByteSource source() {
        ByteSource byteSource;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            byteSource = this.source;
            // A null source while still open throws NullPointerException instead of being
            // returned.
            if (byteSource == null) {
                throw new NullPointerException();
            }
        }
        return byteSource;
    }
}
