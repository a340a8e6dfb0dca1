/*
 * Suspend pass-through to syncFinesAndOrders: all four arguments and the untyped result travel
 * unchanged.
 */
package unnamed

import ru.syredex.android.common.network.response.FineListResponse

suspend fun fineListFetchCoroutine(
    useCase: FineSyncRepository,
    documentId: Long,
    forceRefresh: Boolean,
    collector: x95,
    response: FineListResponse
): Any? {
    return useCase.syncFinesAndOrders(documentId, forceRefresh, collector, response)
}
