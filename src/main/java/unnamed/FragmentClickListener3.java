/*
 * One click listener shared by two screens, chosen by the variant given at construction. Variant 0
 * treats the fragment as the help screen and asks its presenter's document opener to open the
 * privacy policy address from resources. Any other variant treats it as the loading bottom sheet:
 * it reports the configured close action to the event tracker when there is one and then hides the
 * dialog.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.R;
import ru.syredex.android.document.DocumentPresenter;
import ru.syredex.android.help.HelpPresenter;
import ru.syredex.android.loading.bottomsheet.LoadingBottomSheetView;
import ru.syredex.android.loading.bottomsheet.LoadingDialogFragment;
import ru.syredex.android.loading.bottomsheet.LoadingDialogPresenter;

public final class FragmentClickListener3 implements View.OnClickListener {
    public final int variant;
    public final androidx.fragment.app.f fragment;

    public FragmentClickListener3(androidx.fragment.app.f fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is cast according to variant, so each variant must be paired with the
        // matching fragment type or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                HelpFragment helpFragment = (HelpFragment) this.fragment;
                HelpPresenter presenter = helpFragment.getPresenter();
                presenter.copyDocuments.documentOpener().open(presenter.resources.getString(R.string.view_privacy_policy_address), DocumentPresenter.DocumentType.PRIVACY_POLICY, null);
                return;
            default:
                LoadingDialogFragment loadingFragment = (LoadingDialogFragment) this.fragment;
                LoadingDialogPresenter presenter2 = loadingFragment.getPresenter();
                EventTracker tracker = presenter2.actionHandler;
                LoadingDialogPresenter.Args.AnalyticsParams params = presenter2.saveState().analyticsParams;
                // Missing analytics parameters and a missing close action both skip tracking; the
                // dialog is hidden either way.
                String onCloseAction = params == null ? null : params.onCloseAction;
                if (onCloseAction != null) {
                    EventTracker.trackEventByName(tracker, onCloseAction);
                }
                ((LoadingBottomSheetView) presenter2.getViewState()).hideDialog();
                return;
        }
    }
}
