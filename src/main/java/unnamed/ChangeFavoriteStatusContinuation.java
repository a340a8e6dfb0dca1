/*
 * Holds the paused state of the repository's changeServiceFavoriteStatus: the service being
 * changed, the last resumed result and the resume label.
 */
package unnamed;

@CoroutineMetadata(c = "ru.syredex.android.prepay.revolution.extraservices.FavoriteExtraServicesRepoImpl", f = "FavoriteExtraServicesRepo.kt", l = 69, m = "changeServiceFavoriteStatus", v = 2)
public final class ChangeFavoriteStatusContinuation extends BaseContinuation {
    public final FavoriteExtraServicesRepoImpl repo;

    public CalendarResultHolder service;

    public Object result;

    public int label;

    public ChangeFavoriteStatusContinuation(FavoriteExtraServicesRepoImpl favoriteRepo, BaseContinuation continuation) {
        super(continuation);
        this.repo = favoriteRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of this continuation, so the re-entered
        // method can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repo.changeServiceFavoriteStatus(null, this);
    }
}
