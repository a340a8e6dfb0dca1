/*
 * Click listener whose handler only reads ProgressPayButton.DEFAULT_VALUE into a local variable.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.ui.widget.ProgressPayButton;

public final class PayButtonClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int state = ProgressPayButton.DEFAULT_VALUE;
    }
}
