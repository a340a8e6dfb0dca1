/*
 * Wraps an InputStream and reports its progress to a ga7 metric. Each read and skip delegates to
 * the inner stream, then takes now from clock.a(), adds the bytes to a running count and passes
 * the total to metric.i. The first end of stream records finishTime and calls metric.j and
 * metric.b. close reports the count, start time and finish time again, then calls metric.b.
 * startTime, bytesRead and finishTime use -1 for unset. Any IOException from the inner stream is
 * passed with clock and metric to ResultBinder.bind, then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MeteredInputStream extends InputStream {

    public final dxb clock;
    public final InputStream input;
    public final ga7 metric;
    /**
     * This stays -1 until the first read or skip adds bytes; after that it is the running total
     * passed to metric.i.
     */
    public long bytesRead = -1;
    public long startTime;
    /**
     * This stays -1 until the stream first reports end of input, a skip makes no progress, or
     * close runs; once set, it never changes.
     */
    public long finishTime = -1;

    public MeteredInputStream(InputStream input, ga7 metric, dxb clock) {
        this.clock = clock;
        this.input = input;
        this.metric = metric;
        // startTime is taken from the metric's builder here, so the -1 checks in the read and skip
        // methods fire only if that value is -1.
        startTime = metric.d_3.b.U();
    }

    /**
     * The first call replaces the -1 marker instead of adding to it: addBytes(100) and then
     * addBytes(50) give 100 and then 150, not 149.
     */
    public final void addBytes(long count) {
        if (bytesRead == -1) {
            this.bytesRead = count;
        } else {
            this.bytesRead += count;
        }
    }

    @Override
    public final int available() throws IOException {
        try {
            return this.input.available();
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        ga7 metric = this.metric;
        dxb clock = this.clock;
        long now = clock.a();
        // A finishTime recorded at an earlier end of stream wins; otherwise the close time becomes
        // the finish time.
        if (finishTime == -1) {
            finishTime = now;
        }
        try {
            this.input.close();
            long count = this.bytesRead;
            // A count or start time still at -1 is not reported. metric.j and metric.b run on
            // every close whose inner close does not throw.
            if (count != -1) {
                metric.i(count);
            }
            long start = this.startTime;
            if (start != -1) {
                st4.a builder = metric.d_3;
                builder.n();
                fa7.F((fa7) builder.b, start);
            }
            metric.j(finishTime);
            metric.b();
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }

    /**
     * mark and markSupported pass straight through, with no metering or error reporting.
     */
    @Override
    public final void mark(int i) {
        this.input.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return this.input.markSupported();
    }

    @Override
    public final int read() throws IOException {
        final dxb clock = this.clock;
        final ga7 metric = this.metric;
        try {
            int read = this.input.read();
            long now = clock.a();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // Only the first -1 records finishTime and calls metric.j and metric.b; later -1
            // results change nothing. A byte read adds one to the count.
            if (read == -1 && this.finishTime == -1) {
                this.finishTime = now;
                metric.j(now);
                metric.b();
            } else if (read != -1) {
                addBytes(1);
                metric.i(this.bytesRead);
            }
            return read;
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }

    @Override
    public final void reset() throws IOException {
        try {
            this.input.reset();
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        final dxb clock = this.clock;
        final ga7 metric = this.metric;
        try {
            long skip = this.input.skip(n);
            long now = clock.a();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // A zero result for a nonzero request counts as the end and is recorded once, without
            // metric.b. Everything else goes to addBytes, so skip(0) on a fresh stream moves
            // bytesRead from -1 to 0.
            if (skip == 0 && n != 0 && this.finishTime == -1) {
                this.finishTime = now;
                metric.j(now);
            } else {
                addBytes(skip);
                metric.i(this.bytesRead);
            }
            return skip;
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        final dxb clock = this.clock;
        final ga7 metric = this.metric;
        try {
            int read = this.input.read(buffer, offset, length);
            long now = clock.a();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (read == -1 && this.finishTime == -1) {
                this.finishTime = now;
                metric.j(now);
                metric.b();
            } else if (read != -1) {
                addBytes(read);
                metric.i(this.bytesRead);
            }
            return read;
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        final dxb clock = this.clock;
        final ga7 metric = this.metric;
        try {
            int read = this.input.read(buffer);
            long now = clock.a();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (read == -1 && this.finishTime == -1) {
                this.finishTime = now;
                metric.j(now);
                metric.b();
            } else if (read != -1) {
                addBytes(read);
                metric.i(this.bytesRead);
            }
            return read;
        } catch (IOException e) {
            ResultBinder.bind(clock, metric, metric);
            throw e;
        }
    }
}
