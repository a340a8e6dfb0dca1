/*
 * Touch handler for a PTS input: a touch focuses the touched view if it lacks focus, then shows
 * focusTarget's input panel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class PtsFocusOnTouchListener
		implements View.OnTouchListener {

	public final PtsBinding focusTarget;

	public PtsFocusOnTouchListener(PtsBinding focusTarget) {
		this.focusTarget = focusTarget;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ProfilePtsFragment.Companion companion = ProfilePtsFragment.companion;

		if (!v.isFocused()) {
			v.requestFocus();
		}

		focusTarget.inputPanel.setVisibility(View.VISIBLE);
		// Returning true consumes the touch, so the view's own touch handling does not run.
		return true;
	}
}
