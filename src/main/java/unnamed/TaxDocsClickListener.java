/*
 * On each click, passes the parent fragment manager's d0 a bundle with
 * request_arg_child_skip_registration_click set to true, along with the key request_key_tax_docs.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;

public final class TaxDocsClickListener implements View.OnClickListener {

    public final AddInnFragment2 fragment;

    public TaxDocsClickListener(AddInnFragment2 addInnFragment2) {
        this.fragment = addInnFragment2;
    }

    @Override
    public final void onClick(View view) {
        AddInnFragment2.Companion companion = AddInnFragment2.INSTANCE;
        AddInnFragment2 addInnFragment2 = this.fragment;
        addInnFragment2.getParentFragmentManager().d0(BundleBuilder.bundleOf(new Pair("request_arg_child_skip_registration_click", Boolean.TRUE)), "request_key_tax_docs");
    }
}
