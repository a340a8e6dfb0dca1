/*
 * A no-argument factory whose invoke branches on the id fixed at construction and casts the
 * payload to a different type in each branch. Id 0 updates a toast queue's timer. Id 1 builds a
 * fine-details presenter from application-component providers and binds it to the fragment. Any
 * other id maps a capture configuration's capability to a small integer. Because id and payload
 * never change, one instance always takes the same branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.fines.details.FineDetailsPresenter;
import kotlin.reflect.KProperty;

public final class FactoryFunction3 implements Function0 {
    public final int id;
    public final Object payload;

    public FactoryFunction3(int id, Object payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Object payload = this.payload;
        // Every id other than 0 or 1, negative ones included, falls to the default branch, so that
        // payload must be a CaptureConfig or the cast throws.
        switch (id) {
            case 0:
                return ToastQueue.updateTimer((ToastQueue) payload);
            case 1: {
                FineDetailsFragment fragment = (FineDetailsFragment) payload;
                KProperty<Object>[] delegatedProperties = FineDetailsFragment.$$delegatedProperties;
                AppComponent2 appComponent2 = App.appComponent;
                AppComponent2 appComponent = (AppComponent2) App.componentHolder.getAppComponent();
                // The loader and the notifier are constructed here on each call, so every
                // invocation yields a new presenter instance.
                FineDetailsPresenter presenter = new FineDetailsPresenter(appComponent.app,
                        new CachedListLoader(appComponent.scopeProvider.get(), appComponent.databaseProvider.get(), appComponent.provideDaoMapperProvider.get()),
                        appComponent.fineMapper2Provider.get(), appComponent.createPaymentInfoUsecase(), appComponent.createFinesHelper(),
                        appComponent.settingsProvider.get(),
                        new FineInfoNotifier(appComponent.resourcesProvider.get(), appComponent.contextProvider.get(), appComponent.createNotificationHelper(), appComponent.notificationCenterInfoProvider.get()),
                        appComponent.eventTrackerProvider.get(), appComponent.appStateProvider.get(), appComponent.tracerProvider.get(),
                        appComponent.contextProvider.get(), appComponent.createDetailsHelper(), appComponent.fineDataHolderProvider.get());
                // The presenter is bound to the fragment before it is returned.
                PresenterBinder2.bind(presenter, fragment);
                return presenter;
            }
            default: {
                CaptureCapability capability = ((CaptureConfig) payload).getCapability();
                // Starting at 1 is what gives FPS_RANGE, which only breaks, the value 1.
                // IMAGE_FORMAT gives 3 and DYNAMIC_RANGE gives 0.
                int value = 1;
                switch (capability) {
                    case DYNAMIC_RANGE:
                        value = 0;
                        break;
                    case FPS_RANGE:
                        break;
                    case VIDEO_STABILIZATION:
                        value = 2;
                        break;
                    case IMAGE_FORMAT:
                        value = 3;
                        break;
                    case RECORDING_QUALITY:
                        value = 4;
                        break;
                    default:
                        // An unlisted capability calls fail; if that returns, invoke returns null
                        // instead of a number.
                        NoWhenBranch.fail();
                        return null;
                }
                return value;
            }
        }
    }
}
