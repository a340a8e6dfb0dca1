/*
 * Saves the given road through the use case's toll road DAO, then returns it unchanged.
 */
package unnamed

import ru.syredex.android.common.entities.Road

class TollRoadLoader(
    private val useCase: GetTollRoadByIdUseCase
) {
    suspend operator fun invoke(road: Road): Road {
        useCase.database.tollRoadDao().insert(road.toEntity())
        return road
    }
}
