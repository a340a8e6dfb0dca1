package unnamed

/** Log severity. */
enum class LogLevel { Verbose, Debug, Info, Warn, Error }
