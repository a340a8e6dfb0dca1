/*
 * Click handler for the review dialog. It stores the typed text as the presenter's title,
 * dismisses the dialog, launches SendReviewCoroutine in the presenter's scope with that title, and
 * then shows a message.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.main.dialog.ReviewBottomDialogPresenter;

public final class ReviewDialogClickListener implements View.OnClickListener {
    public final ReviewBottomDialogFragment fragment;
    public final ReviewBottomDialogBinding binding;

    public ReviewDialogClickListener(ReviewBottomDialogFragment reviewBottomDialogFragment,
            ReviewBottomDialogBinding reviewBottomDialogBinding) {
        fragment = reviewBottomDialogFragment;
        binding = reviewBottomDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        ReviewBottomDialogFragment.Factory factory = ReviewBottomDialogFragment.factory;
        ReviewBottomDialogPresenter presenter = fragment.getPresenter();
        // String.valueOf turns a null text into the string "null" instead of failing.
        String s = String.valueOf(binding.reviewInput.getText());
        presenter.getClass();
        presenter.title = s;
        presenter.getViewState().dismiss();
        // The title is read back through the presenter after it is set, so the coroutine gets
        // whatever getTitle returns.
        String str = presenter.getTitle();
        CoroutineLauncher.launch(CoroutineScopes.presenterScope(presenter), null, null, new SendReviewCoroutine(presenter, str, null), 3);
        presenter.showMessage(2131952372);
    }
}
