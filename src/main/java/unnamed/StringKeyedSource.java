package unnamed;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.syredex.android.common.mvp.BasePresenter;

/**
 * Removes a vehicle from the OSAGO notifications (OsagoInfoPresenter's car use case): the request
 * runs on io and reports on the main thread.
 */
public final class StringKeyedSource implements BasePresenter.CompletableUseCase<String> {
    public final BackendApi source;

    public StringKeyedSource(BackendApi backendApi) {
        backendApi.getClass();
        this.source = backendApi;
    }

    @Override
    public final Completable build(String numberWithRegion) {
        numberWithRegion.getClass();
        return this.source.deleteOsagoVehicleCompletable(numberWithRegion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
