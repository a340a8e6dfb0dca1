/*
 * Maps a Road with PaymentTypeMapper, inserts it alone through roadDao, and returns the road's own
 * id.
 */
package unnamed

import ru.syredex.android.common.entities.Road

class RoadLoadCoroutine(private val roadDao: RoadDao) {
    suspend fun invokeSuspend(item: Road): Long {
        val data = PaymentTypeMapper.map(item)
        roadDao.insert(arrayOf(data))
        return item.id
    }
}
