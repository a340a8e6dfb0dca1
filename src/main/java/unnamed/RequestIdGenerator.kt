package unnamed

import java.util.UUID

/** The RequestId header's values (RequestIdInterceptor): a new random UUID for each request. */
interface RequestIdGenerator {
    fun next(): String

    object Default : RequestIdGenerator {
        override fun next(): String = UUID.randomUUID().toString()
    }
}
