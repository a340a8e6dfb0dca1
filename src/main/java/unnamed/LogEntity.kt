/*
 * Pairs a log text with its time as a string; the second constructor renders epoch seconds as
 * yyyy-MM-dd HH:mm:ss in the device's default zone.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class LogEntity(
    val humanReadableTime: String,
    val log: String
) {
    constructor(
        epochSeconds: Long,
        log: String
    ) : this(
        humanReadableTime = TimeFormat.formatEpochSeconds(epochSeconds),
        log = log
    )

    object TimeFormat {
        fun formatEpochSeconds(seconds: Long): String {
            return Instant.ofEpochSecond(seconds)
                .atZone(ZoneId.systemDefault())
                .format(FORMATTER)
        }
    }

    companion object {
        /**
         * DateTimeFormatter is immutable and thread-safe, so this one instance serves every call.
         */
        private val FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
