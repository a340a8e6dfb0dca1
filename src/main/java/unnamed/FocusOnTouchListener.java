package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public final ProfileTransportBinding binding;

    public FocusOnTouchListener(ProfileTransportBinding profileTransportBinding) {
        this.binding = profileTransportBinding;
    }

    /**
     * Returning true consumes the touch, so the view's own touch handling never runs. Focus is
     * requested only when missing, and the keyboard shows on every touch.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        if (!view.isFocused()) {
            view.requestFocus();
        }
        this.binding.getCustomKeyboard().setVisibility(0);
        return true;
    }
}
