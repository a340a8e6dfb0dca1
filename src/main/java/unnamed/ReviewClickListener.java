/*
 * Click handler that reports the button to the fragment's presenter with a fixed id, then launches
 * a ReviewLaunchBlock coroutine in the presenter's scope with the fragment's activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.syredex.android.main.dialog.ReviewBottomDialogPresenter;

public final class ReviewClickListener implements View.OnClickListener {

    public final ReviewBottomDialogFragment owner;

    public ReviewClickListener(ReviewBottomDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ReviewBottomDialogFragment.Companion companion = ReviewBottomDialogFragment.Companion;
        ReviewBottomDialogFragment fragment = this.owner;
        ReviewBottomDialogPresenter presenter = fragment.getPresenter();
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // detached click fails before the presenter is called.
        FragmentActivity activity = fragment.requireActivity();
        presenter.onButtonClicked(2131952377);
        // The activity is captured at click time and passed into the block.
        CoroutineLauncher.launch(PresenterScopes.scopeOf(presenter), null, null, new ReviewLaunchBlock(presenter, activity, null), 3);
    }
}
