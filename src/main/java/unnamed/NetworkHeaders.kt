/*
 * Holds headers as a map from each name to all its values, with a mutable Builder that stores
 * names lowercased when adding. contentType and setCacheControl use lowercase keys too, so they
 * match entries added through add. EMPTY is one shared instance built from an empty builder.
 */
package unnamed

data class NetworkHeaders(val data: Map<String, List<String>>) {

    val contentType: String?
        get() = data["Content-Type".lowercase()]?.firstOrNull()

    override fun toString(): String = "NetworkHeaders(data=$data)"

    class Builder() {

        val data: MutableMap<String, MutableList<String>> = mutableMapOf()

        constructor(headers: NetworkHeaders) : this() {
            for ((key, value) in headers.data) {
                // Each value list is copied, so later adds on the builder leave the source
                // instance's lists untouched; keys are copied as they are stored.
                data[key] = value.toMutableList()
            }
        }

        fun add(key: String, value: String) {
            // Repeated names append, e.g. add("Accept", "a") then add("accept", "b") leaves
            // "accept" -> ["a", "b"].
            data.getOrPut(key.lowercase()) { mutableListOf() }.add(value)
        }

        fun setCacheControl(value: String) {
            // Replaces every earlier Cache-Control value with this single one.
            data["Cache-Control".lowercase()] = mutableListOf(value)
        }
    }

    companion object {

        /**
         * Shared empty instance of [NetworkHeaders].
         */
        @JvmField
        val EMPTY = Builder().data.toImmutableMap().let(::NetworkHeaders)
    }
}
