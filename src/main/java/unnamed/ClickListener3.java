/*
 * Shared click listener whose action is chosen by the type tag given at construction. Type 0
 * passes the click to the fragment presenter's button action; any other value fires the pay
 * button's listener.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.ui.widget.ProgressPayButton;

public final class ClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListener3(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                ActionFragment fragment = (ActionFragment) target;
                ActionFragment.Companion companion = ActionFragment.Companion;
                fragment.getPresenter().actions.onButtonClicked();
                return;
            }
            // The target must be a ProgressPayButton here; if no pay listener is set, the click is
            // ignored.
            default: {
                ProgressPayButton.OnPayClickListener listener = ((ProgressPayButton) target).payClickListener;
                if (listener != null) {
                    listener.onPayClick();
                }
                return;
            }
        }
    }
}
