package unnamed

/**
 * Coroutine body of the use case's searchAndRemoveAddedCar step.
 */
class SearchAndRemoveAddedCarCoroutine(
    private val useCase: Tracker,
) {

    /**
     * Returns whatever the organization DAO's prepare() returns; nothing else runs here.
     */
    suspend operator fun invoke() = useCase.database
        .organizationDao()
        .prepare()
}
