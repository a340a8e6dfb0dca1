/*
 * Bound function reference on the SBP bank presenter. When the picked item is an SbpAppItem, it
 * hides progress, marks the presenter loaded, sends the app's details as a SELECT_APP result and
 * closes the view.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.paymethod.sbp.SelectSbpBankPresenter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract$AppInfo;

public final class SbpAppSelectedHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object selected, Object extras) {
        Bundle bundle = (Bundle) extras;
        selected.getClass();
        bundle.getClass();
        SelectSbpBankPresenter receiver = (SelectSbpBankPresenter) this.receiver;
        receiver.getClass();
        // Any other selection type is ignored, and the bundle is only checked for null.
        if (selected instanceof SbpAppItem) {
            receiver.getViewState().hideProgress();
            receiver.loaded = true;
            String name = ((SbpAppItem) selected).name;
            String deepLink = ((SbpAppItem) selected).deepLink;
            String logoSvg = ((SbpAppItem) selected).logoSvg;
            String logoUrl = ((SbpAppItem) selected).logoUrl;
            String packageName = ((SbpAppItem) selected).packageName;
            // All five item fields are copied into the AppInfo in the same order: name, deep link,
            // SVG logo, logo URL, then package name.
            SelectSbpContract$AppInfo selectSbpContract$AppInfo = new SelectSbpContract$AppInfo(name, deepLink, logoSvg, logoUrl, packageName);
            receiver.getViewState().sendResult(new DialogResult(AppSelectAction.SELECT_APP, selectSbpContract$AppInfo));
            // Close comes after sendResult, so the result is handed over before the view is told
            // to close.
            receiver.getViewState().close();
        }
        return Unit.INSTANCE;
    }

    public SbpAppSelectedHandler(int receiverCount, Object receiver, Class cls, String name, String signature, int headerOffset) {
        super(receiverCount, receiver, cls, name, signature, headerOffset);
    }
}
