package unnamed

/**
 * Marks a BackendApi call that repeats a suspend call's request with an RxJava return type
 * (Single / Completable) for the Rx callers. Retrofit ignores it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RxWrapped
