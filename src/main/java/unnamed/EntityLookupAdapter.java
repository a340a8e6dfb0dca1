package unnamed;

import io.reactivex.Completable;

import ru.syredex.android.common.mvp.BasePresenter;

/**
 * Asks the server to remind the user by push to add the STS of a car (the router STS reminder's
 * use case; RemindAddStsUseCase is the activity flow's).
 */
public final class EntityLookupAdapter implements BasePresenter.CompletableUseCase<Long> {

  public final BackendApi backendApi;

  public EntityLookupAdapter(BackendApi backendApi) {
    super();
    this.backendApi = backendApi;
  }

  /**
   * The car id goes to addStsPushNotificationCompletable.
   */
  @Override
  public final Completable build(Long carId) {
    return this.backendApi.addStsPushNotificationCompletable(carId);
  }

}
