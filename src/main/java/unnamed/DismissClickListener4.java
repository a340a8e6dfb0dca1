/*
 * Click handler for an ImageOptionsDialog. If the dialog has a target fragment, it sends that
 * fragment eventCode and the dialog's imageId through onActivityResult, using the dialog's target
 * request code. It then dismisses the dialog whether or not a target was found.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

public final class DismissClickListener4 implements View.OnClickListener {
    public final ImageOptionsDialog owner;
    public final int eventCode;
    public DismissClickListener4(ImageOptionsDialog parent, int code) {
        owner = parent;
        eventCode = code;
    }

    @Override
    public final void onClick(View v) {
        Fragment target = owner.getTargetFragment();
        if (target != null) {
            Intent intent = new Intent();
            intent.putExtra("extra_event", eventCode);
            intent.putExtra("extra_image_id", owner.imageId);
            Unit unit = Unit.INSTANCE;
            // -1 is Activity.RESULT_OK.
            target.onActivityResult(owner.getTargetRequestCode(), -1, intent);
        }
        owner.dismiss();
    }
}
