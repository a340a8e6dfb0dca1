/*
 * Creates the taxes list presenter for a fragment. It takes the presenter from App's component and
 * configures it from the fragment's arguments with the selected document and whether banners show.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.taxes.list.TaxesListPresenter;
import com.squareup.moshi.Moshi;

public final class TaxesListPresenterFactory implements Function0 {
    public final TaxesListFragment fragment;

    public TaxesListPresenterFactory(TaxesListFragment taxesListFragment) {
        this.fragment = taxesListFragment;
    }

    @Override
    public final Object invoke() {
        // The presenter comes from the object graph with its dependencies.
        TaxesListPresenter taxesListPresenter = App.appComponent.taxesListPresenter();
        TaxesListFragment fVar = this.fragment;
        Bundle bundle = fVar.getArguments();
        PersonalDocument personalDocument = null;
        Parcelable parcelable = null;
        if (bundle != null) {
            try {
                // Setting the class loader lets the bundle unparcel PersonalDocument. A
                // BadParcelableException is swallowed and leaves the document null.
                bundle.setClassLoader(PersonalDocument.class.getClassLoader());
                parcelable = BundleCompat.getParcelable(bundle, "argument_document", PersonalDocument.class);
            } catch (BadParcelableException e) {
            }
            personalDocument = (PersonalDocument) parcelable;
        }
        // The document is null when there are no arguments, when the key is missing, or when
        // reading it failed; the presenter receives that null as is.
        taxesListPresenter.setSelectedDocument(personalDocument);
        BaseBundle arguments = fVar.getArguments();
        // If there are no arguments, banners stay off (the page is one of several).
        taxesListPresenter.setBannersEnabled(arguments != null ? arguments.getBoolean("argument_is_single_document") : false);
        return taxesListPresenter;
    }
}
