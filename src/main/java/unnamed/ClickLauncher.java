package unnamed;

import android.view.View;

/**
 * On click, starts a rotation animation on the host's target view, passing a ClickAction built
 * from the stored listener and callback along with the flag true and the value 2.
 */
public final class ClickLauncher implements View.OnClickListener {

    public final HostBinding host;
    public final ItemListener listener;
    public final ItemCallback callback;

    public ClickLauncher(HostBinding hostBinding, ItemListener itemListener, ItemCallback itemCallback) {
        this.host = hostBinding;
        this.listener = itemListener;
        this.callback = itemCallback;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.animateRotation(this.host.target, true, new ClickAction(this.listener, this.callback), 2);
    }
}
