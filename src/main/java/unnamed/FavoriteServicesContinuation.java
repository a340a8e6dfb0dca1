/*
 * Continuation state for the repository's suspending getFavoriteServices call: on resume it stores
 * the result, marks the label and re-enters that method with itself.
 */
package unnamed;

@CoroutineDebugInfo(c = "ru.syredex.android.prepay.revolution.extraservices.FavoriteExtraServicesRepoImpl", f = "FavoriteExtraServicesRepo.kt", l = 38, m = "getFavoriteServices", v = 2)
public final class FavoriteServicesContinuation extends CoroutineContinuation {

    public Object result;

    public final FavoriteServicesRepo repository;
    public int label;

    public FavoriteServicesContinuation(FavoriteServicesRepo favoriteServicesRepo, CoroutineContinuation continuation) {
        super(continuation);
        this.repository = favoriteServicesRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so the re-entered method can tell this resume apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFavoriteServices(this);
    }
}
