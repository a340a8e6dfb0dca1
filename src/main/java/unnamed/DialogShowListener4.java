/*
 * Each time the SupportDialog is shown, starts a new coroutine in the dialog's lifecycle scope
 * that loads the dialog's data.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Map;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final SupportDialog presenter;

    public DialogShowListener4(SupportDialog supportDialog) {
        this.presenter = supportDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Map<String, String> params = SupportDialog.params;
        SupportDialog supportDialog = this.presenter;
        CoroutineBuilders.launch(LifecycleScope.of(supportDialog), null, null, new LoadDataCoroutine(supportDialog, null), 3);
    }
}
