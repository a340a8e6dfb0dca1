/*
 * Carries one network request as immutable data; only the body may be null, and data-class
 * equality compares all five properties.
 */
package unnamed

public data class NetworkRequest (
    /**
     * URL
     */
    val url: String,

    /**
     * Метод
     */
    val method: String,

    /**
     * Заголовки
     */
    val headers: NetworkHeaders,

    /**
     * Тело
     */
    val body: Computable?,

    /**
     * Дополнительные данные
     */
    val extras: ContextKeyRegistry
) {
}
