/*
 * Parallel timestamp and value arrays plus a size field, with no methods.
 */
package unnamed;

public final class SampleBuffer {
    public int size;
    public long[] timestamps;
    public float[] values;
}
