package unnamed;

public final class EntityLookupAdapter extends BaseSession {

  public final BackendApi backendApi;

  public EntityLookupAdapter(BackendApi backendApi) {
    super();
    this.backendApi = backendApi;
  }

  /**
   * Expects a Number, passed as a long to addStsPushNotificationCompletable. Any other type throws
   * ClassCastException.
   */
  @Override
  public final AsyncResult wrapValue(Object object) {
    return AppUtils.wrap(this.backendApi.addStsPushNotificationCompletable(((Number) object).longValue()));
  }

}
