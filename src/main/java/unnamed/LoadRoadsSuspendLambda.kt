/*
 * Maps the road with PaymentTypeMapper and inserts the result through the database's order DAO.
 */
package unnamed

import ru.syredex.android.common.entities.Road

suspend fun loadRoadsSuspendLambda(road: Road, useCase: GetIdsUseCase) {
    useCase.database.orderDao().insert(PaymentTypeMapper.map(road))
}
