/*
 * When the keyboard's done action fires, sends the text of the add-INN field to the fragment's
 * presenter for validation.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.syredex.android.taxes.add.inn.AddInnPresenter;

public final class InnEditorActionListener implements TextView.OnEditorActionListener {

    public final AddInnFragment fragment;

    public InnEditorActionListener(AddInnFragment addInnFragment) {
        this.fragment = addInnFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ValueReference<Object>[] valueReferenceArr = AddInnFragment.$$delegatedProperties;
        AddInnFragment addInnFragment = this.fragment;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i != 6) {
            // Returning false for any other action leaves it to the default handling, while the
            // true at the end marks done as consumed.
            return false;
        }
        AddInnPresenter addInnPresenter = addInnFragment.getPresenter();
        RootHolder addInnBinding = addInnFragment.binding;
        // The binding is cast to AddInnBinding to reach innInput, whose text is read through
        // AppUtils.getTextOrEmpty.
        addInnPresenter.validateInn(AppUtils.getTextOrEmpty(((AddInnBinding) addInnBinding).innInput));
        return true;
    }
}
