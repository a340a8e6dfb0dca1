/*
 * Touch listener that redirects touches to the dialog screen fragment's view while the
 * bottom-sheet dialog is hidden, and otherwise leaves them unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchForwarder implements View.OnTouchListener {
    public final PrepayBottomSheetDialog host;

    public FragmentTouchForwarder(PrepayBottomSheetDialog prepayBottomSheetDialog) {
        this.host = prepayBottomSheetDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PrepayBottomSheetDialog prepayBottomSheetDialog = this.host;
        // While hidden, touches are passed on to the fragment's view
        if (prepayBottomSheetDialog.isHidden) {
            androidx.fragment.app.f fragment = prepayBottomSheetDialog.dialogScreen;
            if (fragment != null) {
                View fragmentView = fragment.getView();
                if (fragmentView != null) {
                    return fragmentView.dispatchTouchEvent(event);
                }
            }
            // When hidden but with no fragment or fragment view, the touch is still reported as
            // consumed.
            return true;
        }
        // While visible, returning false lets the touched view handle the event normally.
        return false;
    }
}
