package unnamed

import java.util.Calendar
import java.util.Date

/** Policy dates taken as whole days. */
object DateUtils {

    /** The start of the date's day (00:00:00.000). */
    fun normalizeStartDate(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** The end of the date's day (23:59:59.999). */
    fun normalizeEndDate(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time
}
