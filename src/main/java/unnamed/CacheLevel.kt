/*
 * Names four cache levels: memory cache, memory, disk and network.
 */
package unnamed

enum class CacheLevel {
    MEMORY_CACHE, MEMORY, DISK, NETWORK
}
