/*
 * Ties a host's component callbacks to a view's window attachment: attaching registers them on the
 * application context, and detaching unregisters them. The host's registered flag, shared through
 * ComponentHost, keeps repeated attach events from registering twice and keeps detach events from
 * unregistering callbacks that are not registered.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ComponentCallbackAttacher implements View.OnAttachStateChangeListener {
    public final ComponentHost owner;

    public ComponentCallbackAttacher(ComponentHost componentHost) {
        this.owner = componentHost;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Context context = view.getContext();
        if (!owner.registered) {
            context.getApplicationContext().registerComponentCallbacks(owner.callbacks);
            owner.registered = true;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Context context = view.getContext();
        if (owner.registered) {
            context.getApplicationContext().unregisterComponentCallbacks(owner.callbacks);
            owner.registered = false;
        }
    }
}
