/*
 * Click listener that passes every click to the onButtonClicked method of the AddByUinFragment's
 * presenter. The clicked view is not used.
 */
package unnamed;

import android.view.View;

public final class FragmentClickListener2 implements View.OnClickListener {
    public final AddByUinFragment fragment;

    public FragmentClickListener2(AddByUinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ValueReference<Object>[] propertyDelegates = AddByUinFragment.propertyDelegates;
        this.fragment.getPresenter().onButtonClicked();
    }
}
