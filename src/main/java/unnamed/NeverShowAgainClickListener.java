/*
 * Click handler for a review dialog option. It sends an event with a fixed id, stores true under
 * pref_review_never_show_again in the presenter's settings storage, and then dismisses the dialog
 * through the view state.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.main.dialog.ReviewBottomDialogPresenter;

public final class NeverShowAgainClickListener implements View.OnClickListener {

    public final ReviewBottomDialogFragment fragment;

    public NeverShowAgainClickListener(ReviewBottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ReviewBottomDialogPresenter presenter = fragment.getPresenter();
        presenter.sendEvent(2131952371);
        presenter.getSettings().storage.putBoolean("pref_review_never_show_again", true);
        presenter.getViewState().dismiss();
    }
}
