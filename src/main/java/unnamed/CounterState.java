/*
 * Mutable counters for bytes, events, errors, retries and skips, plus minimum and maximum sizes, a
 * start time and a last offset.
 */
package unnamed;

public final class CounterState extends AbstractBackend {
	public long totalBytes;
	public int errorCount;
	public int eventCount;
	public int retryCount;
	public int skipCount;
	public long minBytes;
	public long maxBytes;
	public long startTimeNanos;
	/**
	 * Starts at -1, unlike the other counters, which start at zero.
	 */
	public long lastOffset = -1L;

	public CounterState() {
		super(5, false);
	}
}
