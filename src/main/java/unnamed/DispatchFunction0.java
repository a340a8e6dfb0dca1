/*
 * Single Function0 whose behavior is chosen by the action code given at construction. Code 0 asks
 * a ValueProducer for its value. Code 1 builds a PaymentV2RecurringPresenter from app-component
 * providers and binds it to a fragment. Any other code starts work on a
 * ProfileOrganizationFragment's presenter. target must be of the type the action expects, or the
 * cast throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.payment_v2.recurring.PaymentV2RecurringPresenter;
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase;
import ru.syredex.android.profile.organization.ProfileOrganizationPresenter;
import moxy.PresenterBinder;

public final class DispatchFunction0 implements Function0 {
    public final int action;
    public final Object target;

    public DispatchFunction0(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                return ((ValueProducer) target).produce();
            case 1:
                {
                    PaymentV2RecurringFragment fragment = (PaymentV2RecurringFragment) target;
                    AppComponentImpl component = (AppComponentImpl) App.Companion.getAppComponent();
                    // Each call builds a new presenter and new use-case objects. Both use cases
                    // get their api from apiProvider.get().
                    PaymentV2RecurringPresenter presenter = new PaymentV2RecurringPresenter(component.analyticsProvider.get(),
                            component.resourcesProvider.get(), component.featureManagerProvider.get(),
                            new RecurringPaymentsUseCase(component.apiProvider.get()), component.paymentsRepositoryProvider.get(),
                            component.preferencesProvider.get(), new PaymentV2UseCase(component.apiProvider.get()));
                    // The presenter is bound to the fragment before it is returned.
                    PresenterBinder.bind(presenter, fragment);
                    return presenter;
                }
            // Covers every code other than 0 and 1, including negative values.
            default:
                {
                    ProfileOrganizationFragment fragment = (ProfileOrganizationFragment) target;
                    ProfileOrganizationPresenter presenter = fragment.getPresenter();
                    // The event is emitted before r11.d receives the action block, so it is sent
                    // whatever the block later does.
                    ResourceEvents.emit(presenter.messageEvents, 2131952178);
                    // A new ProfileOrganizationActionBlock is passed to r11.d with the scope that
                    // js0.a gives for the presenter.
                    r11.d(js0.a(presenter), null, null, new ProfileOrganizationActionBlock(presenter, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
