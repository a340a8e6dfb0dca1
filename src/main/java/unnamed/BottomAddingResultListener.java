package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.Bundle;

import kotlin.Pair;

import ru.syredex.android.profile.top.ProfilePresenter;
import ru.syredex.android.profile.top.ProfileSection;
import ru.syredex.android.taxes.pager.TaxesPagerPresenter;

public final class BottomAddingResultListener implements BundleStringSaver {
	public final TaxesRootFragment fragment;

	public BottomAddingResultListener(TaxesRootFragment taxesRootFragment) {
		this.fragment = taxesRootFragment;
	}

	@Override
	public final void saveString(Bundle bundle, String str) {
		KProperty<Object>[] kPropertyArr = TaxesRootFragment.propertyDelegates;
		// Both arguments must be non-null. The string isn't otherwise used.
		str.getClass();
		bundle.getClass();
		ProfilePresenter.DocumentType documentType = null;
		try {
			// The class loader must be set before the read so the parcelable can be unmarshalled.
			// A BadParcelableException leaves documentType null and nothing happens.
			bundle.setClassLoader(ProfilePresenter.DocumentType.class.getClassLoader());
			documentType = (ProfilePresenter.DocumentType) BundleCompat.getParcelable(bundle, "arg_bottom_adding_result", ProfilePresenter.DocumentType.class);
		} catch (BadParcelableException ignored) {
		}
		if (documentType != null) {
			TaxesPagerPresenter presenter69 = this.fragment.getPresenter69();
			ResourceFormatter resources = presenter69.resources;
			Analytics errorHandler = presenter69.errorHandler;
			TaxDocType taxDocType = documentType.toTaxDocType();
			// Tax document types open the tax docs screen. Every other type opens the profile
			// screen, and only DL gets an extra string.
			if (taxDocType != null) {
				errorHandler.taxDocsNavigator().open(new AddTaxDocsArgs(null, false, taxDocType, 15));
			} else {
				ProfileSection documentType2 = documentType.toDocumentType();
				errorHandler.profileNavigator().open(new AddProfileArgs(documentType.toDocumentType(), null, null, documentType2 == ProfileSection.DL ? resources.getString(2131951885) : null, null, null, 54));
			}
			int labelRes = documentType.getLabelRes();
			EventTracker eventTracker = presenter69.messenger;
			String string = resources.getString(labelRes);
			// The event is sent in both branches, labelled with the type's label string.
			eventTracker.sendEvent(AnalyticsParams.of(new Pair("label", string)), 2131952497);
		}
	}
}
