/*
 * Host that defers lifecycle callbacks until a delegate view exists. Each addCallback delivers the
 * callback at once when view is set. Otherwise it queues the callback, merges any incoming saved
 * state, and asks the subclass to create the delegate through dispatchCreate, passing the shared
 * holder that points back to this host. removeCallbacksAbove trims queued callbacks from the
 * newest end by state. showErrorDialog is a standalone helper that fills a FrameLayout with a Play
 * services availability message and, when a resolution exists, an action button.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class DeferredLifecycleHost<T extends MapLifecycleDelegate> {
    public MapLifecycleDelegate view;
    public LinkedList<LifecycleCallback> pendingCallbacks;
    public Bundle savedState;

    /**
     * Created once per host and passed to every dispatchCreate call; its host field links back so
     * the subclass can reach this host's queue and state.
     */
    public final ListenerDisposer holder;

    public DeferredLifecycleHost() {
        ListenerDisposer listenerDisposer = new ListenerDisposer();
        // The back link is set before the field is assigned, so the disposer is complete once the
        // constructor finishes.
        listenerDisposer.host = this;
        holder = listenerDisposer;
    }

    public abstract void dispatchCreate(ListenerDisposer disposer);

    public static void showErrorDialog(FrameLayout frameLayout) {
        SoundPoolFacade instance = PlayServicesAvailability.instance;
        Context context = frameLayout.getContext();
        int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(context, SoundPoolFacade.minVersion);

        String message = ErrorMessages.getMessage(context, isGooglePlayServicesAvailable);
        String actionLabel = ErrorMessages.getActionLabel(context, isGooglePlayServicesAvailable);

        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Both -2 values are WRAP_CONTENT, so the layout sizes to its message and button.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);

        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearLayout.addView(textView);

        // The button is only added when the availability service supplies a resolution intent;
        // otherwise the container holds the message alone.
        Intent resolutionIntent = instance.getResolutionIntent(context, null, isGooglePlayServicesAvailable);
        if (resolutionIntent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(actionLabel);
            linearLayout.addView(button);
            button.setOnClickListener(new ErrorActionListener(context, resolutionIntent));
        }
    }

    /**
     * Pops from the tail while the newest callback's state is at least i and stops at the first
     * lower one, so with states [1, 4, 2, 5] and i = 4 only 5 is removed, because 2 stops the
     * scan.
     */
    public final void removeCallbacksAbove(int i) {
        while (!pendingCallbacks.isEmpty() && pendingCallbacks.getLast().getState() >= i) {
            pendingCallbacks.removeLast();
        }
    }

    public final void addCallback(Bundle bundle, LifecycleCallback lifecycleCallback) {
        MapLifecycleDelegate view = this.view;
        if (view != null) {
            // With the delegate ready there is nothing to wait for, so the callback runs
            // immediately and is never queued.
            lifecycleCallback.deliver();
            return;
        }
        // The queue is created lazily on the first deferred callback.
        if (pendingCallbacks == null) {
            pendingCallbacks = new LinkedList<>();
        }
        pendingCallbacks.add(lifecycleCallback);
        if (bundle != null) {
            // The first bundle is cloned so later merges don't write into the caller's object;
            // later bundles are merged in with putAll, so duplicate keys take the newer value.
            if (savedState == null) {
                savedState = (Bundle) bundle.clone();
            } else {
                savedState.putAll(bundle);
            }
        }
        // Runs on every deferred add, not only the first, so the subclass is asked again each time
        // while view is still null.
        dispatchCreate(holder);
    }
}
