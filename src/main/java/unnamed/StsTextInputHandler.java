/*
 * Input callback for the certificate form. On each confirm it checks that the edit text and four
 * strings are non-null, then collects the certificate data and owner data from the fragment and
 * passes both to its presenter. It returns Unit.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import ru.syredex.android.profile.transport.sts.StsFragment;

public final class StsTextInputHandler implements TextInputHandler {
    public final StsFragment fragment;

    public StsTextInputHandler(StsFragment stsFragment) {
        this.fragment = stsFragment;
    }

    @Override // unnamed.TextInputHandler
    public final Object onConfirm(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        EditText editText = (EditText) obj;
        String str = (String) obj2;
        String str2 = (String) obj3;
        String str3 = (String) obj4;
        String str4 = (String) obj5;
        StsFragment.Companion companion = StsFragment.Companion;
        // The five arguments are only null-checked here. The data sent to the presenter comes from
        // the fragment's own collectors, not from these values.
        ActivityManagerFunction.requireAllNonNull(editText, str, str2, str3, str4);
        StsPresenter presenter = this.fragment.getPresenter();
        CertificateData certificateData = this.fragment.collectStsData();
        TransitUserData transitUserData = this.fragment.collectOwnerData();
        presenter.onInputChanged(certificateData, transitUserData);
        return Unit.INSTANCE;
    }
}
