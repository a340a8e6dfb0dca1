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
        DelegatedProperty<Object>[] properties = ContactFormFragment.DELEGATED_PROPERTIES;
        ContactFormPresenter presenter = fragment.getPresenter();
        // Posts the message to the presenter's view state first, then asks the router to exit.
        MessageUtils.show(presenter.viewState, 2131951920);
        presenter.router.exit();
    }
}
