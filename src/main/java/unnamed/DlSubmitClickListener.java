package unnamed;

import android.view.View;

import ru.syredex.android.common.ui.widget.DlEditText;
import ru.syredex.android.registration.inner.dl.AddDlPresenter;

/**
 * Handles the submit button of the driving-licence input screen. It first logs an event whose id
 * depends on the presenter's flow. It then submits the entered number only if the input is
 * complete, and otherwise shows an input error.
 */
public final class DlSubmitClickListener implements View.OnClickListener {

    public final AddDlFragment owner;
    public final AddDlBinding holder;

    public DlSubmitClickListener(AddDlFragment addDlFragment, AddDlBinding addDlBinding) {
        this.owner = addDlFragment;
        this.holder = addDlBinding;
    }

    @Override
    public final void onClick(View view) {
        AddDlFragment.Factory factory = AddDlFragment.factory;
        AddDlPresenter presenter = this.owner.getPresenter();
        AddDlBinding binding = this.holder;
        String dlNumber = binding.getDlInput().getDlNumber();
        DlEditText editText = binding.getDlInput();
        CharSequence text = editText.getText();
        // The number is complete when it fills the whole input mask.
        boolean complete = (text != null ? text.length() : 0) == editText.getHint().length();
        // ADD flow takes the first id; REGISTRATION with agreement takes the second; any other
        // case, including REGISTRATION without agreement, takes the third.
        int i = presenter.getFlow() == OperationType.ADD ? 2131951874 : (presenter.getFlow() == OperationType.REGISTRATION && presenter.isAgreed()) ? 2131952385 : 2131952384;
        EventTracker.trackEventById(presenter.getToaster(), i);
        if (complete) {
            // The number must be stored on the presenter before submit, which runs right after.
            presenter.inputValue = dlNumber;
            presenter.submit();
        } else {
            presenter.getViewState().showInputError();
        }
    }
}
