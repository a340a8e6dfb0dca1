package unnamed

import java.util.LinkedHashMap
import ru.syredex.android.common.database.Database

// When built from a Database, the two fields hold the database and its accessor instead of the loader and its cache.
class CachingLoader {
    private val cache: Any
    private val source: Any

    constructor(database: Database, accessor: DatabaseAccessor) : super() {
        this.source = database
        this.cache = accessor
    }

    constructor(source: suspend (Int) -> Any) : super() {
        this.source = source
        this.cache = LinkedHashMap<Int, Any>()
    }

    /**
     * Assumes the instance was built from a function; both casts below depend on that.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getOrCompute(key: Int): Any? {
        val cache = this.cache as LinkedHashMap<Int, Any>
        // Results are non-null, so a null lookup always means the key was never computed.
        cache[key]?.let { return it }
        val result = (source as suspend (Int) -> Any).invoke(key)

        // Entries are never evicted, so the map grows with each distinct key.
        cache[key] = result

        return result
    }
}
