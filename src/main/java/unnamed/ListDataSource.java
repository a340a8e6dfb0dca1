package unnamed;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.syredex.android.common.mvp.BasePresenter;

/**
 * Turns the OSAGO notifications of the given vehicle plates back on (DisabledNotificationsPresenter's
 * use case): the request runs on io and reports on the main thread.
 */
public final class ListDataSource implements BasePresenter.CompletableUseCase<List<String>> {
    public final BackendApi source;
    public ListDataSource(BackendApi source) {
        super();
        this.source = source;
    }

    @Override
    public final Completable build(List<String> types) {
        return source.enableOsagoNotificationsCompletable(types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
