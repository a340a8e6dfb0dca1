/*
 * Hands out a path on an okio FileSystem and a buffered source over that path. The source is
 * opened lazily on first request and reused afterwards. One lock guards the closed flag and the
 * cached source, so file, source and close run one at a time. After close, file and source throw
 * IllegalStateException, and close releases the cached source and then the extra closeable.
 */
package unnamed;

import okio.BufferedSource;
import okio.FileSystem;

public final class FileSystemSourceHandle implements SourceHandle {
    public final UriConstants path;
    public final FileSystem fileSystem;
    public final String name;
    public final AutoCloseable closeable;
    public final Object lock = new Object();

    public BufferedSource bufferedSource;
    public boolean closed;

    public FileSystemSourceHandle(UriConstants path, FileSystem nativeFs, String name, AutoCloseable closeable) {
        this.path = path;
        this.fileSystem = nativeFs;
        this.name = name;
        this.closeable = closeable;
    }

    @Override
    public final SourceHandle.Metadata getMetadata() {
        return null;
    }

    @Override
    public final UriConstants file() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }

            return path;
        }
    }

    @Override
    public final ByteSource source() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }

            // The source is opened at most once per handle, and repeated calls return the same
            // object, so all callers share its read position.
            if (bufferedSource == null) {
                bufferedSource = ReaderFactory.wrapFlowSink(fileSystem.source(path));
            }
            return bufferedSource;
        }
    }

    @Override
    public final void close() {
        synchronized (lock) {
            // This is set before anything is released, so later file and source calls still fail
            // even if one of the closes below throws.
            closed = true;
            if (bufferedSource != null) {
                try {
                    bufferedSource.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
            if (closeable != null) {
                try {
                    CloseUtils.close(closeable);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final FileSystem getFileSystem() {
        return fileSystem;
    }
}
