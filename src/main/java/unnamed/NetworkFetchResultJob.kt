package unnamed

// Serves the result from the disk cache snapshot when one was written;
// otherwise buffers the network body and yields null for an empty body.
suspend fun fetchNetworkResult(
    snapshot: ff9<ez2.c>,
    response: ff9<ia7>,
    fetcher: g97,
    fetchRequest: z97,
    networkResponse: ia7
): wta? {
    snapshot.a = fetcher.d(snapshot.a, response.a, fetchRequest, networkResponse)
    fetcher.h(networkResponse)

    // snapshot.a is the value fetcher.d just returned, not the one passed in.
    return snapshot.a?.let { snapshot ->
        response.a = fetcher.j(snapshot)
        val fileHandle = fetcher.i(snapshot)
        val mimeType = g97.f(fetcher.a, response.a?.d?.a())
        wta(fileHandle, mimeType, yi2.NETWORK)
    } ?: run {
        // Throws IllegalStateException when the response has no body.
        val body = checkNotNull(networkResponse.e) { "body == null" }
        val buffer = ekc.a(body)
        // A b_3 of zero yields null instead of a result.
        if (buffer.b_3 > 0L) {
            val fileSource = xta(buffer, fetcher.e(), null)
            wta(fileSource, g97.f(fetcher.a, networkResponse.d.a()), yi2.NETWORK)
        } else {
            null
        }
    }
}
