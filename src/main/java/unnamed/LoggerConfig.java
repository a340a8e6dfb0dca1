/*
 * Mutable logging settings on top of a PropertyDelegate, which receives the mode and enabled flag.
 */
package unnamed;

public final class LoggerConfig
		extends PropertyDelegate {

	public String tag;
	public int limit;
	public LogFilter filter;
	public LogFormatter formatter;
	public LoggerSink sink;

	public LoggerConfig(int mode, boolean enabled) {
		super(mode, enabled);
	}
}
