/*
 * Click listener that opens a ProfileBottomAddingDialog for the given fragment, built from a fixed
 * resource id and shown through the fragment's parent FragmentManager with a null tag.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import kotlin.reflect.KProperty;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final TaxesRootFragment fragment;

    public DialogOpenClickListener(TaxesRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = TaxesRootFragment.$$delegatedProperties;
        // Uses the parent manager, so the dialog is added to the fragment's host rather than to
        // the fragment's own child manager.
        FragmentManager parentFragmentManager = this.fragment.getParentFragmentManager();
        ProfileBottomAddingDialog.Companion.getClass();
        ProfileBottomAddingDialog.Companion.newInstance(2131952497).show(parentFragmentManager, null);
    }
}
