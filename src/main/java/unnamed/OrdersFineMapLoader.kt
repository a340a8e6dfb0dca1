/*
 * Delegates to the repository's loadExtra and returns its result unchanged.
 */
package unnamed

class OrdersFineMapLoader(private val repository: FineRepository) {
    suspend fun load() = repository.loadExtra()
}
