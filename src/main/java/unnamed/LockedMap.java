/*
 * A ReentrantLock next to an insertion-ordered map, for callers to guard access to the entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedMap {

	public final ReentrantLock lock = new ReentrantLock();

	public final LinkedHashMap entries = new LinkedHashMap<>();
}
