/*
 * Five-argument callback for the bank search field that restarts the presenter's search on every
 * call. Each call cancels the previous search job and launches SearchSbpBankCoroutine in the
 * presenter's scope with the current etQuery text.
 */
package unnamed;

import android.widget.EditText;

import kotlin.Unit;

import ru.syredex.android.prepay.paymethod.sbp.SelectSbpBankPresenter;

public final class SbpBankSearchListener implements FiveArgFunction {
    public final SelectSbpBankDialog dialog;

    public SbpBankSearchListener(SelectSbpBankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object editText, Object str, Object str2, Object str3, Object str4) {
        EditText editText2 = (EditText) editText;
        String text = (String) str;
        String text2 = (String) str2;
        String text3 = (String) str3;
        String text4 = (String) str4;
        SelectSbpBankDialog.Companion companion = SelectSbpBankDialog.Companion;
        ArgumentChecks.check(editText2, text, text2, text3, text4);
        SelectSbpBankDialog selectSbpBankDialog = dialog;
        SelectSbpBankPresenter presenter = selectSbpBankDialog.getPresenter();
        BindingHolder binding = selectSbpBankDialog.binding;
        // The query is read from the bound etQuery view, not from the callback's string arguments.
        String query = ((RootHolder) binding).etQuery.getText().toString();
        ProfileIdsDeferred profileIdsDeferred = presenter.viewConfig;
        // The job is null before the first search. Cancelling the older job leaves only the latest
        // query's search running.
        if (profileIdsDeferred != null) {
            profileIdsDeferred.cancel(null);
        }
        // The new job is stored in viewConfig so that the next call can cancel it.
        presenter.viewConfig = CoroutineBuilders.launch(PresenterScope.of(presenter), null, null, new SearchSbpBankCoroutine(presenter, query, null), 3);
        return Unit.INSTANCE;
    }
}
