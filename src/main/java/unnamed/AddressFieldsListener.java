/*
 * Receives a five-value callback from the address form, joins three of its strings into one query
 * and emits that query on the fragment presenter's queryRelay.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.profile.transport.sts.address.AddressPresenter;

public final class AddressFieldsListener implements FiveArgFunction {
	public final AddressFragment fragment;

	public AddressFieldsListener(AddressFragment addressFragment) {
		this.fragment = addressFragment;
	}

	@Override
	public final Object invoke2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
		EditText editText = (EditText) obj;
		String str = (String) obj2;
		String str2 = (String) obj3;
		String str3 = (String) obj4;
		String str4 = (String) obj5;
		AddressFragment.Companion companion = AddressFragment.companion;
		ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
		AddressPresenter presenter70 = this.fragment.getPresenter();
		// The query joins the first, third and fourth strings. The second string is checked but
		// unused, so "a", "x", "b", "c" gives "abc".
		String str5 = str + str3 + str4;
		presenter70.getClass();
		presenter70.queryRelay.emit(str5);
		return Unit.INSTANCE;
	}
}
