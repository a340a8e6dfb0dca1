/*
 * Serves two callbacks over one owner object whose type depends on the callback: createFragment
 * treats it as PaymentFileArgs and builds a PayByUinFragment from them, while saveString treats it
 * as a TollRoadsPagerFragment. saveString reads the chosen document type from the result bundle,
 * routes it to either the profile adding flow or the tax documents flow, and then dismisses the
 * presenter's sheet.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;

import ru.syredex.android.profile.top.ProfilePresenter;
import ru.syredex.android.profile.top.ProfileSection;
import ru.syredex.android.roads.pager.TollRoadsPagerPresenter;

public final class ProfileDocumentResultListener implements Cancelable, BundleStringSaver {
    public final Object owner;

    public ProfileDocumentResultListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object createFragment(Object obj) {
        PaymentFileArgs args = (PaymentFileArgs) this.owner;
        PayByUinFragment fragment = new PayByUinFragment();
        fragment.restoreArgs(args);
        return fragment;
    }

    @Override
    public void saveString(Bundle result, String requestKey) {
        Class<ProfilePresenter.DocumentType> clazz = ProfilePresenter.DocumentType.class;
        TollRoadsPagerFragment ownerFragment = (TollRoadsPagerFragment) this.owner;
        ProfilePresenter.DocumentType selected;
        try {
            // The class loader must be set before unparcelling so the bundle can resolve
            // DocumentType. A BadParcelableException counts as no selection, and with no selection
            // nothing is opened or dismissed.
            result.setClassLoader(clazz.getClassLoader());
            selected = (ProfilePresenter.DocumentType) BundleParcels.getParcelable(result, "arg_bottom_adding_result", clazz);
        } catch (BadParcelableException ignored) {
            selected = null;
        }
        if (selected != null) {
            TollRoadsPagerPresenter presenter = ownerFragment.getPresenter();
            Analytics analytics = presenter.dispatcher;
            final String g = presenter.resourceProvider.getString(2131951880);
            ProfileSection section = selected.toDocumentType();
            // TRANSPORT, DL and ORGANIZATION share the profile flow with the section passed
            // through; INN, PASSPORT and SNILS each start the tax documents flow with their own
            // type.
            switch (section) {
                case TRANSPORT:
                case DL:
                case ORGANIZATION:
                    analytics.profileFlow().open(new AddProfileArgs(selected.toDocumentType(), null, null, g, null, null, 54));
                    break;
                case INN:
                    analytics.taxDocsFlow().start(new AddTaxDocsArgs(null, false, TaxDocumentType.INN, 15));
                    break;
                case PASSPORT:
                    analytics.taxDocsFlow().start(new AddTaxDocsArgs(null, false, TaxDocumentType.PASSPORT, 15));
                    break;
                case SNILS:
                    analytics.taxDocsFlow().start(new AddTaxDocsArgs(null, false, TaxDocumentType.SNILS, 15));
                    break;
                default:
                    // An unmapped section fails here and returns before the sheet is dismissed.
                    Failures.illegalArgument("Unsupported DocumentType");
                    return;
            }
            selected.getLabelRes();
            presenter.sheet.dismiss();
        }
    }
}
