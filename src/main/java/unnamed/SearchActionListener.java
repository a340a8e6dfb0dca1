/*
 * Editor listener that, on the done action, passes the text of the UIN field to the presenter and
 * consumes the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final AddByUinFragment2 presenter;
    public final AddByUinBinding state;

    public SearchActionListener(AddByUinFragment2 presenter, AddByUinBinding state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AddByUinFragment2.Companion companion = AddByUinFragment2.Companion;
        // 6 is EditorInfo.IME_ACTION_DONE; any other action returns false, so default handling
        // continues.
        if (actionId == 6) {
            AddByUinPresenter56 presenter56 = presenter.getPresenter56();
            String text = AppUtils.getTextOrEmpty(state.uinInput);
            presenter56.onUinEntered(text);
            return true;
        }
        return false;
    }
}
