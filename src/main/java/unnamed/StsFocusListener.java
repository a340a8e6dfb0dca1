package unnamed;

import android.view.View;

import ru.syredex.android.profile.transport.sts.StsFragment;

public final class StsFocusListener implements View.OnFocusChangeListener {
	public final StsFragment presenter;

	public StsFocusListener(StsFragment stsFragment) {
		this.presenter = stsFragment;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Only losing focus calls the presenter, which checks the data read at that moment; gaining focus does
		// nothing.
		if (!hasFocus) {
			StsFragment stsFragment = this.presenter;
			stsFragment.getPresenter().validateStsData(stsFragment.collectStsData());
		}
	}
}
