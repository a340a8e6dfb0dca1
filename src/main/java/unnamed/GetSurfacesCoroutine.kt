/*
 * Wraps every provider's surface future with nonCancellationPropagating, gathers them into one
 * DeferredSurfaces and awaits it.
 */
package unnamed

suspend fun getSurfaces(providers: List<jq2>): Any? =
  awaitInternal(
    DeferredSurfaces(
      ArrayList(providers.map { nonCancellationPropagating(it.surfaceFuture) }),
      false,
      mg1.a(),
    ),
  )
