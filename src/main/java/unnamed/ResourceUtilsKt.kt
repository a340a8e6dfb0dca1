package unnamed

import okio.Buffer

/**
 * Lets [resource] write into a new [Buffer], closes [resource] and returns the buffer.
 */
suspend fun useResource(resource: BufferWriter): Buffer =
    resource.use {
        val buffer = Buffer()
        // If writeTo throws, use still closes resource and the exception propagates.
        it.writeTo(buffer)
        buffer
    }
