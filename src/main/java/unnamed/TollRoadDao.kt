package unnamed

/**
 * Room DAO of the roads table (toll road debts); TollRoadDao_Impl implements it. Callers reach it
 * as Database.getWidgetDao().
 */
abstract class TollRoadDao {

    abstract suspend fun insertAll(vararg roads: RoadEntity)

    abstract suspend fun getAll(): List<RoadEntity>

    abstract suspend fun getById(id: Long): RoadEntity?

    abstract suspend fun getBySts(stsId: Long): List<RoadEntity>

    abstract suspend fun getByIds(ids: List<Long>): List<RoadEntity>

    abstract suspend fun delete(roads: List<RoadEntity>)

    abstract suspend fun count(): Int
}
