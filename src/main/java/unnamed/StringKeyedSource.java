package unnamed;

public final class StringKeyedSource extends BaseSession {
    public final BackendApi source;

    public StringKeyedSource(BackendApi backendApi) {
        backendApi.getClass();
        this.source = backendApi;
    }

    @Override
    public final CompletableTask execute(Object obj) {
        String str = (String) obj;
        str.getClass();
        return AppUtils.subscribeIoObserveMain(this.source.deleteOsagoVehicleCompletable(str));
    }
}
