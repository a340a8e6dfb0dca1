package unnamed

/**
 * The profile screens' tracker (the graph builds it with the app's EventTracker): ProfilePresenter,
 * ProfileDlPresenter, ProfileInnPresenter and ProfileTransportPresenter take it.
 */
class OrganizationDeleter(private val eventTracker: EventTracker)
