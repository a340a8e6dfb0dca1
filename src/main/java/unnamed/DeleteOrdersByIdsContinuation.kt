/*
 * Gives OrderDao a private suspend helper that hands the given ids to OrderDaoDefaults for
 * deletion.
 */
package unnamed

private suspend fun OrderDao.deleteOrdersByIds(ids: List<Long>) {
    OrderDaoDefaults.deleteByIds(this, ids)
}
