package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.app.App;

/**
 * Обработка "select_sbp": передаёт аргументы фрагменту, если он реализует [ScreenProvider];
 * иначе сообщает об ошибке и отправляет DISMISS.
 */
public final class SelectSbpHandler implements Function1 {
    public final SbpPaymentArgs sbpResolver;

    public SelectSbpHandler(SbpPaymentArgs resolver) {
        this.sbpResolver = resolver;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be this Fragment type; anything else fails the cast.
        androidx.fragment.app.f resolver = (androidx.fragment.app.f) obj;
        if (resolver instanceof ScreenProvider) {
            ((ScreenListener) resolver).navigateToAuth(this.sbpResolver);
            return null;
        }
        // Without a provider the error is reported, then DISMISS is still delivered so the
        // receiver gets a result.
        AppComponent component = App.component;
        ((AppComponent) App.componentHolder.get()).getUiDispatcher()
                .report(new IllegalStateException("select_sbp requested without SelectSbpResolver in stack"), true);
        ((SbpResultReceiver) ((AppComponent) App.componentHolder.get()).sbpResultReceiverProvider.get())
                .deliver(new DialogResult(AppSelectAction.DISMISS, null));
        return null;
    }
}
