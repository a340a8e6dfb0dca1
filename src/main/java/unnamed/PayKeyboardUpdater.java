/*
 * Callback taking an EditText and four strings that enables or disables the letter keys on the
 * bound profile keyboard. Letters stay enabled only while the first, third and fourth strings
 * total 2 to 4 characters.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.ranges.IntRange;

import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class PayKeyboardUpdater implements FiveArgFunction {
    public final ProfilePtsBinding $this_with;

    public PayKeyboardUpdater(ProfilePtsBinding binding) {
        this.$this_with = binding;
    }

    @Override // unnamed.FiveArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        EditText editText = (EditText) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        String str4 = (String) obj5;
        // reading the companion makes sure ProfilePtsFragment is initialized
        ProfilePtsFragment.Companion companion = ProfilePtsFragment.companion;
        ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
        // the second part is not counted
        this.$this_with.getKeyboard().setLettersDisable(!new IntRange(2, 4).contains((str + str3 + str4).length()));
        return Unit.INSTANCE;
    }
}
