/*
 * Click listener that reports a result click to the dialog's presenter and then closes the dialog
 * through the presenter's view state; onResultClick runs before close.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.quiz.dialog.QuizPresenter;

public final class QuizDialogClickListener implements View.OnClickListener {
    public final QuizDialog dialog;

    public QuizDialogClickListener(QuizDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        QuizDialog.Companion companion = QuizDialog.Companion;
        QuizPresenter quizPresenter = dialog.getPresenter();
        quizPresenter.onResultClick();
        quizPresenter.getViewState().close();
    }
}
