/*
 * Loads popups for one list kind through two concurrent database calls in one coroutine scope,
 * then keeps only entries not yet shown.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getUnshownPopups(
    useCase: GetUnshownPopupsUseCase,
    listKind: ListKind
): GetUnshownPopupsUseCase.PopupData = coroutineScope {
    val defScreenPopUps = async {
        useCase.database.itemRepository().findByQuery(listKind.value)
    }
    val defDocPopUps = async {
        useCase.database.cacheWriter().write(listKind.value)
    }
    // Only the first query result counts, so an empty result or a shown first entry gives null.
    val screenPopUp = defScreenPopUps.await().getOrNull(0)
        ?.takeIf { !it.isShown }
    val docPopUps = defDocPopUps.await()
        .let { popups -> popups.filter { !it.isShown } }

    GetUnshownPopupsUseCase.PopupData(screenPopUp, docPopUps)
}
