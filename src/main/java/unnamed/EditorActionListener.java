/*
 * Submits the email form when the keyboard's Done action fires, handing the presenter the text of
 * the email field.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CollectEmailFragment fragment;
    public final SearchBinding binding;

    public EditorActionListener(CollectEmailFragment collectEmailFragment, SearchBinding searchBinding) {
        this.fragment = collectEmailFragment;
        this.binding = searchBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CollectEmailFragment.Factory companion = CollectEmailFragment.Factory;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        // getTextOrEmpty lets the presenter receive a string even when the field holds no text.
        this.fragment.getPresenter().onSaveClick(AppUtils.getTextOrEmpty(this.binding.getEmailLayout()));
        // true marks the action as consumed, so no further default handling runs.
        return true;
    }
}
