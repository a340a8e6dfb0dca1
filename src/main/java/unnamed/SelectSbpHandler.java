package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.app.App;

/**
 * Обработка "select_sbp": передаёт аргументы фрагменту, если он реализует [ScreenProvider];
 * иначе сообщает об ошибке и отправляет DISMISS.
 */
public final class SelectSbpHandler implements Function1<Fragment, Object> {
    public final SbpPaymentArgs paymentArgs;

    public SelectSbpHandler(SbpPaymentArgs paymentArgs) {
        this.paymentArgs = paymentArgs;
    }

    @Override
    public final Object invoke(Fragment fragment) {
        // The screen on top of the navigator's container (null when there is none).
        if (fragment instanceof ScreenProvider) {
            ((ScreenProvider) fragment).onResult(this.paymentArgs);
            return null;
        }
        // Without a provider the error is reported, then DISMISS is still delivered so the
        // receiver gets a result.
        AppComponent2 component = App.appComponent;
        component.errorReporterProvider.get()
                .report(new IllegalStateException("select_sbp requested without SelectSbpResolver in stack"), true);
        ((SbpResultReceiver) component.deepLinkHandlerProvider.get())
                .onSbpSelectionResult(new DialogResult(AppSelectAction.DISMISS, null));
        return null;
    }
}
