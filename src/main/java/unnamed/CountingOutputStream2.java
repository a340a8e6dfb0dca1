/*
 * Output stream wrapper that forwards each call to out and records, in a RequestMetricBuilder, the
 * payload size written so far and the end time on close. An IOException from the wrapped stream is
 * passed with the clock and builder to ResultBinder.bind, then rethrown.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream2 extends OutputStream {
    /**
     * -1 means nothing written yet; the first write replaces it with a real count, so close can
     * tell no write from an empty one.
     */
    public long bytesWritten = -1;
    public final ElapsedClock clock;
    public final OutputStream out;
    public final RequestMetricBuilder metrics;

    public CountingOutputStream2(OutputStream outputStream, RequestMetricBuilder metricBuilder, ElapsedClock elapsedClock) {
        this.out = outputStream;
        this.metrics = metricBuilder;
        this.clock = elapsedClock;
    }

    @Override
    public void close() throws IOException {
        long written = this.bytesWritten;
        RequestMetricBuilder metricBuilder = this.metrics;
        // With no write at all, the payload size is left unset.
        if (written != -1) {
            metricBuilder.setPayloadBytes(written);
        }
        // The end time is stored before out is closed, so it is recorded even when that close
        // fails.
        long endTime = this.clock.now();
        ProtoMessage.Builder messageBuilder = this.metrics.builder;
        // ensureMutable comes before the end time is written into the builder's message instance.
        messageBuilder.ensureMutable();
        RequestMetric.setEndTime((RequestMetric) messageBuilder.instance, endTime);
        try {
            this.out.close();
        } catch (IOException e) {
            RequestMetricBuilder failedMetrics = this.metrics;
            ResultBinder.bind(this.clock, failedMetrics, failedMetrics);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            this.out.flush();
        } catch (IOException e) {
            RequestMetricBuilder metricBuilder = this.metrics;
            ResultBinder.bind(this.clock, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public void write(int i) throws IOException {
        try {
            this.out.write(i);
            // Math.max turns the initial -1 into 0, so a first single-byte write gives 1, not 0.
            long written = Math.max(this.bytesWritten, 0) + 1;
            this.bytesWritten = written;
            this.metrics.setPayloadBytes(written);
        } catch (IOException e) {
            RequestMetricBuilder metricBuilder = this.metrics;
            ResultBinder.bind(this.clock, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        try {
            this.out.write(bArr);
            long length = Math.max(this.bytesWritten, 0) + ((long) bArr.length);
            this.bytesWritten = length;
            this.metrics.setPayloadBytes(length);
        } catch (IOException e) {
            RequestMetricBuilder metricBuilder = this.metrics;
            ResultBinder.bind(this.clock, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        try {
            this.out.write(bArr, i, i2);
            // Counts only the len bytes written, not the array length: after 5 bytes, write(buf,
            // 2, 10) gives 15.
            long written = Math.max(this.bytesWritten, 0) + ((long) i2);
            this.bytesWritten = written;
            this.metrics.setPayloadBytes(written);
        } catch (IOException e) {
            RequestMetricBuilder metricBuilder = this.metrics;
            ResultBinder.bind(this.clock, metricBuilder, metricBuilder);
            throw e;
        }
    }
}
