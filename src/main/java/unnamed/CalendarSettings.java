/*
 * Config entry whose getFullConfigName returns a fixed key; instance is a shared static slot.
 */
package unnamed;

public final class CalendarSettings extends BaseSession {
	@Override
	public final String getFullConfigName() {
		return "com.google.firebase.perf.TimeLimitSec";
	}
	
	public CalendarSettings() {
		super(0);
	}
	
	public static CalendarSettings instance;
}
