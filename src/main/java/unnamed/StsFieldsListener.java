/*
 * Change listener for the five STS input values in AddStsFragment. On the first call only, it
 * sends one message through the presenter. On every call it enables or disables the custom
 * keyboard's letters based on the combined length of three of the texts.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView;
import ru.syredex.android.registration.inner.car.sts.AddStsFragment;
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class StsFieldsListener implements FiveArgFunction {
    public final AddStsFragment fragment;
    public final AddStsFragment.Companion.ViewAccessor holder;

    public StsFieldsListener(AddStsFragment addStsFragment, AddStsFragment.Companion.ViewAccessor viewAccessor) {
        this.fragment = addStsFragment;
        this.holder = viewAccessor;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean z;
        EditText editText = (EditText) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        String str4 = (String) obj5;
        AddStsFragment.Companion companion = AddStsFragment.companion;
        ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
        AddStsPresenter presenter = this.fragment.getPresenter();
        // flagUnused is set once, so the message is sent only on the first call for a given
        // presenter.
        if (!presenter.flagUnused) {
            presenter.flagUnused = true;
            presenter.messages.send(presenter.messageParams, 2131952442);
        }
        CustomKeyboardView keyboardView = this.holder.getKeyboardView();
        // The third argument (str2) is not counted; the length covers str, str3 and str4 only.
        int length = (str + str3 + str4).length();
        // z is true only for a total length of 2 to 4. For example, a length of 3 enables the
        // letters, and 1 or 5 disables them.
        if (2 > length || length >= 5) {
            z = false;
        } else {
            z = true;
        }
        keyboardView.setLettersDisable(true ^ z);
        return Unit.INSTANCE;
    }
}
