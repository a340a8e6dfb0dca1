/*
 * Groups the filter pieces for road records: a FilterSourceFactory built from the network
 * listener, plus shared singleton instances for sort order and the status, region, period, source,
 * kind and amount filters.
 */
package unnamed;

public final class RoadFilters {
    public final FilterSourceFactory sourceFactory;
    public final SortOrderAction sortOrder = SortOrderAction.INSTANCE;
    public final ViewStateHideFunction statusFilter = ViewStateHideFunction.INSTANCE;
    public final CompleteIfActive regionFilter = CompleteIfActive.INSTANCE;
    public final PeriodAction periodFilter = PeriodAction.INSTANCE;
    public final SourceAction sourceFilter = SourceAction.INSTANCE;
    public final KindAction kindFilter = KindAction.INSTANCE;
    public final StopAnimationAction amountFilter = StopAnimationAction.INSTANCE;

    public RoadFilters(SuspendingNetworkListener suspendingNetworkListener) {
        // Only the source factory depends on the constructor argument; every other field points to
        // the same singleton in every RoadFilters.
        this.sourceFactory = new FilterSourceFactory(suspendingNetworkListener);
    }
}
