/*
 * Groups a non-empty list of changes with a pointer id and its MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;

public final class MotionChanges {
	public final ArrayList changes;
	public final int pointerId;
	public final MotionEvent event;

	public MotionChanges(ArrayList list, int i, MotionEvent motionEvent) {
		this.changes = list;
		this.pointerId = i;
		this.event = motionEvent;
		// The fields are assigned before this check, and an empty list is rejected through
		// Checks.fail followed by a throw.
		if (list.isEmpty()) {
			Checks.fail("changes cannot be empty");
			throw null;
		}
	}
}
