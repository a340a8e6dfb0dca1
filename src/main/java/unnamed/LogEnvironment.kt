/*
 * Enumerates log environments, each carrying a fixed number through NumberedValue.
 */
package unnamed

enum class LogEnvironment(override val number: Int) : NumberedValue {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3),
    ;
}
