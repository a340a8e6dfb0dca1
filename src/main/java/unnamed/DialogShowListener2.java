/*
 * When the info bottom sheet's dialog is shown, posts a DialogShowRunnable for that sheet to the
 * sheet's mainHandler, so it runs as a later message on that handler and not inside onShow.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final InfoBottomSheet host;

    public DialogShowListener2(InfoBottomSheet infoBottomSheet) {
        this.host = infoBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DelegateProperty<Object>[] delegates = InfoBottomSheet.delegates;
        InfoBottomSheet infoBottomSheet = this.host;
        infoBottomSheet.mainHandler.post(new DialogShowRunnable(infoBottomSheet));
    }
}
