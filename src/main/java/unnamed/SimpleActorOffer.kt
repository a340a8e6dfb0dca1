package unnamed

internal class SimpleActorOffer<E>(
    private val actor: aoa<E>
) : suspend (zc2) -> Unit {
    override suspend operator fun invoke(scope: zc2) {
        // The check requires a positive count on entry. The loop then ends when decrementAndGet
        // reaches zero.
        check(actor.d.a.get() > 0)
        // Keep consuming queued messages while the actor's scope is active and messages remain
        while (true) {
            z26.c(actor.a_4.coroutineContext)
            actor.b(actor.c.J())
            if (actor.d.a.decrementAndGet() == 0) break
        }
    }
}
