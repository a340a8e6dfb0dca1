/*
 * Wraps a byte source so that each chunk read from it is also copied into a cache sink. The cache
 * editor is aborted when a read fails, or when close gets false or an IOException from the discard
 * call. The closed flag is shared by read and close, and each path sets it before acting. So the
 * editor is aborted, or the sink closed, at most once.
 */
package unnamed;

import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

public final class CacheWritingSource implements ByteSource2 {
    public boolean closed;
    public final ByteSource delegate;
    public final ResponseCache.CacheEditor cacheRequest;
    public final CacheSink cacheSink;

    public CacheWritingSource(ByteSource byteSource, ResponseCache.CacheEditor cacheEditor, CacheSink cacheSink) {
        this.delegate = byteSource;
        this.cacheRequest = cacheEditor;
        this.cacheSink = cacheSink;
    }

    @Override
    public final void close() throws IOException {
        // If DefaultTimeZone.discard returns false or throws IOException, the cache entry is
        // aborted. The delegate is closed in every case, even after an earlier close.
        if (!this.closed) {
            TimeZone timeZone = DefaultTimeZone.zone;
            TimeUnit.MILLISECONDS.getClass();
            boolean z = false;
            try {
                // Lets the compiler accept the IOException catch below.
                if (false) {
                    throw (IOException) null;
                }
                z = DefaultTimeZone.discard(this, 100);
            } catch (IOException unused) {
            }
            if (!z) {
                this.closed = true;
                this.cacheRequest.abort();
            }
        }
        this.delegate.close();
    }

    @Override
    public final long read(Buffer2 buffer2, long j) {
        try {
            buffer2.getClass();
            long bytesRead;
            try {
                // Lets the compiler accept the IOException catch below.
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = this.delegate.read(buffer2, j);
            } catch (IOException e) {
                if (!this.closed) {
                    this.closed = true;
                    this.cacheRequest.abort();
                }
                throw e;
            }
            CacheSink cacheSink = this.cacheSink;
            // At end of stream, closing the sink ends the cache copy. Setting closed keeps a later
            // close from aborting it.
            if (bytesRead == -1L) {
                if (!this.closed) {
                    this.closed = true;
                    cacheSink.close();
                }
                return -1L;
            }
            // The bytes just read sit at the tail of buffer2, so the copy starts at size minus
            // bytesRead. For example, a size of 300 after reading 100 copies offsets 200 through
            // 299.
            buffer2.copyTo(cacheSink.buffer, buffer2.size - bytesRead, bytesRead);
            cacheSink.emit();
            return bytesRead;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
