package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ru.syredex.android.profile.top.ProfilePresenter;

public final class BottomAddingResultListener implements FragmentResultListener {
	public final FinesPagerFragment fragment;

	public BottomAddingResultListener(FinesPagerFragment finesPagerFragment) {
		this.fragment = finesPagerFragment;
	}

	@Override
	public final void onFragmentResult(String requestKey, Bundle bundle) {
		// Both arguments must be non-null. The string isn't otherwise used.
		requestKey.getClass();
		bundle.getClass();
		ProfilePresenter.DocumentType documentType = null;
		try {
			// The class loader must be set before the read so the parcelable can be unmarshalled.
			// A BadParcelableException leaves documentType null and nothing happens.
			bundle.setClassLoader(ProfilePresenter.DocumentType.class.getClassLoader());
			documentType = BundleCompat.getParcelable(bundle, "arg_bottom_adding_result", ProfilePresenter.DocumentType.class);
		} catch (BadParcelableException ignored) {
		}
		if (documentType != null) {
			// Tax document types open the tax docs screen, every other type the adding screen; the
			// choice is tracked under the type's label.
			this.fragment.getPresenter().onBottomAddingResult(documentType);
		}
	}
}
