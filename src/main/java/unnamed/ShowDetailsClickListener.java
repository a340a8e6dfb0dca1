/*
 * Click listener that calls onDetailsClick on the tax details fragment's presenter, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

public final class ShowDetailsClickListener implements View.OnClickListener {
    public final TaxDetailsFragment fragment;

    public ShowDetailsClickListener(TaxDetailsFragment taxDetailsFragment) {
        this.fragment = taxDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        PropertyRef<Object>[] properties = TaxDetailsFragment.delegatedProperties;
        this.fragment.getPresenter().onDetailsClick();
    }
}
