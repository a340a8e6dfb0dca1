/*
 * Click handler that fetches the fragment's presenter on each tap, sends a tracking event by
 * resource id through its router, and then calls exit on its data source.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.contact.ContactFormPresenter;

public final class ContactFormClickListener implements View.OnClickListener {

    public final ContactFormFragment fragment;

    public ContactFormClickListener(ContactFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ContactFormPresenter presenter = fragment.getPresenter();
        // Tracks the back tap first, then asks the router to exit.
        presenter.getRouter().trackEventById(2131951920);
        presenter.getDataSource().exit();
    }
}
