/*
 * Handles fragment results keyed "request_key_tax_docs" for the tax documents screen. It turns
 * boolean flags in the result bundle into actions on the fragment's presenter: opening passport
 * help, forwarding a child accept click to the view, or logging a skip click and launching a
 * coroutine.
 */
package unnamed;

import android.os.Bundle;

import ru.syredex.android.R;
import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter;

public final class AddTaxDocsResultListener implements BundleStringSaver {
    public final AddTaxDocsFragment fragment;

    public AddTaxDocsResultListener(AddTaxDocsFragment addTaxDocsFragment) {
        this.fragment = addTaxDocsFragment;
    }

    @Override
    public final void saveString(Bundle bundle, String str) {
        DelegatedProperty<Object>[] delegates = AddTaxDocsFragment.delegates;
        // The getClass calls fail fast with a NullPointerException when the key, the bundle or the
        // presenter is null.
        str.getClass();
        bundle.getClass();
        AddTaxDocsPresenter presenter = this.fragment.getPresenter();
        presenter.getClass();
        // Any other key is ignored. The three flags are checked independently, so one bundle can
        // trigger several actions, in this order.
        if (str.equals("request_key_tax_docs")) {
            if (bundle.getBoolean("request_arg_help_open_passport")) {
                ((AddTaxDocsView) presenter.getViewState()).showDocumentHelp(DocumentType.PASSPORT);
            }
            if (bundle.getBoolean("request_arg_child_accept_click")) {
                ((AddTaxDocsView) presenter.getViewState()).onChildAcceptClick();
            }
            if (bundle.getBoolean("request_arg_child_skip_registration_click")) {
                EventTracker.logEvent(presenter.messenger, R.string.analytics_button_click_skip, null, null, 6);
                CoroutineBuilders.launch(PresenterScope.of(presenter), null, null, new AddTaxDocsFragmentResultCoroutine(presenter, null), 3);
            }
        }
    }
}
