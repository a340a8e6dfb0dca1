/*
 * Android logger with a tag and an optional prefix added in front of each message.
 */
package unnamed;

import android.util.Log;

public final class TaggedLogger {

	public final String tag;
	public final String prefix;

	public TaggedLogger(String s, String s2) {
		// Tags longer than 23 characters are rejected.
		Preconditions7.checkArgument(s.length() <= 23, "tag \"%s\" is longer than the %d character maximum", s, 23);
		this.tag = s;
		// A null or empty prefix is stored as null, so withPrefix returns messages unchanged.
		this.prefix = s2 != null && s2.length() > 0 ? s2 : null;
	}

	public final void logError(String tag, String msg, Exception e) {
		// The stored tag decides whether to log, but the entry is written under the tag argument.
		if (Log.isLoggable(this.tag, Log.ERROR)) {
			Log.e(tag, withPrefix(msg), e);
		}
	}

	public final String withPrefix(String s) {
		return prefix == null ? s : prefix.concat(s);
	}
}
