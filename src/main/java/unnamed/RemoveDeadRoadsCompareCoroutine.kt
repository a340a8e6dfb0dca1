package unnamed

private suspend fun RemoveDeadRoadsUseCase.removeDeadRoads(params: RemoveDeadRoadsUseCase.Params) {
    // Local roads that are no longer present remotely
    val deadRoads = database.widgetDao.getAll()
        .map { it.entryId }
        .toSet()
        .minus(params.remoteIds)
    // Skip the delete when nothing is stale; an empty remoteIds set removes every local entry.
    if (deadRoads.isNotEmpty()) database.widgetDao.delete(deadRoads.toList())
}
