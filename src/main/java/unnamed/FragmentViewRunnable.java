/*
 * Deferred task that hides the soft keyboard for the owning fragment's view; it does nothing if,
 * when it finally runs, the fragment has no view or getContext() returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class FragmentViewRunnable implements Runnable
{
    public final OsagoPolicyInfoFragment owner;

    public FragmentViewRunnable(OsagoPolicyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        final OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.Companion;
        final OsagoPolicyInfoFragment owner = this.owner;
        final View view = owner.getView();
        if (view != null) {
            final Context context = owner.getContext();
            if (context != null) {
                AppUtils.hideKeyboardFor(context, view);
            }
        }
    }
}
