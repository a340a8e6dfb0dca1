/*
 * Builds a new CustomBottomDialogPresenter for the dialog on each call. Its dependencies come from
 * the application component, and it receives the dialog's arguments.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.main.popup.CustomBottomDialog;
import ru.syredex.android.main.popup.CustomBottomDialogPresenter;
import ru.syredex.android.main.usecases.SendCustomPopupSurveyResultUseCase;

public final class CustomPopupPresenterFactory implements Function0 {
    public final CustomBottomDialog dialog;

    public CustomPopupPresenterFactory(CustomBottomDialog customBottomDialog) {
        this.dialog = customBottomDialog;
    }

    @Override
    public final Object invoke() {
        CustomBottomDialog customBottomDialog = this.dialog;
        // The global component is cast to AppComponent2 to reach its providers; a component of any
        // other type fails here with ClassCastException.
        AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();
        CustomBottomDialogPresenter customBottomDialogPresenter = new CustomBottomDialogPresenter(appComponent2.analyticsManagerProvider.get(), appComponent2.appContext, appComponent2.featureManagerProvider.get(), new SendCustomPopupSurveyResultUseCase(appComponent2.apiProvider.get()), appComponent2.preferencesProvider.get());
        Bundle arguments = customBottomDialog.getArguments();
        // A dialog without arguments gets Bundle.EMPTY, so the presenter's arguments field is
        // never null.
        customBottomDialogPresenter.arguments = arguments == null ? Bundle.EMPTY : arguments;
        return customBottomDialogPresenter;
    }
}
