package unnamed

import android.content.res.Resources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates for display, in Russian. The backend sends "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", read in
 * the device's time zone; the user types "dd.MM.yyyy".
 */
object DateFormatter {

    private val LOCALE = Locale("ru")
    private const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val SERVER_DATE = "yyyy-MM-dd"
    private const val INPUT_DATE = "dd.MM.yyyy"
    private const val LONG_DATE = "d MMMM yyyy"

    @JvmStatic
    fun createDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, LOCALE)

    @JvmStatic
    fun dateFormat(pattern: String): SimpleDateFormat = createDateFormat(pattern)

    @JvmStatic
    fun formatter(pattern: String): SimpleDateFormat = createDateFormat(pattern)

    @JvmStatic
    fun format(millis: Long, pattern: String): String = createDateFormat(pattern).format(Date(millis))

    @JvmStatic
    fun format(date: Date, pattern: String): String = createDateFormat(pattern).format(date)

    /** A backend date in the given pattern; "" when it cannot be read. */
    @JvmStatic
    fun format(date: String?, pattern: String): String = parseOrNull(date)?.let { format(it, pattern) }.orEmpty()

    /** A backend date as the user types it, "31.01.2020". */
    @JvmStatic
    fun format(date: String?): String = format(date, INPUT_DATE)

    @JvmStatic
    fun formatDate(date: String?, pattern: String = INPUT_DATE): String = format(date, pattern)

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = format(millis, pattern)

    /** "31 января 2020"; the resources are those of the screen showing it. */
    @JvmStatic
    fun formatDate(resources: Resources, date: String?): String = format(date, LONG_DATE)

    @JvmStatic
    fun reformat(date: String?, fromPattern: String, toPattern: String): String {
        date ?: return ""
        return try {
            createDateFormat(fromPattern).parse(date)?.let { format(it, toPattern) }.orEmpty()
        } catch (e: ParseException) {
            ""
        }
    }

    /** Milliseconds of a backend date, or 0 when it cannot be read. */
    @JvmStatic
    fun parseMillis(date: String?): Long = parseOrNull(date) ?: 0L

    @JvmStatic
    fun parseToMillis(date: String?): Long = parseMillis(date)

    @JvmStatic
    fun parse(date: String?): Long = parseMillis(date)

    /** A typed "dd.MM.yyyy" date as the backend takes it, "yyyy-MM-dd"; other text is kept. */
    @JvmStatic
    fun normalize(date: String): String = if (isInvalidDate(date)) date else reformat(date, INPUT_DATE, SERVER_DATE)

    /** True when the typed text is not a real "dd.MM.yyyy" date. */
    @JvmStatic
    fun isInvalidDate(date: String): Boolean {
        if (date.length != INPUT_DATE.length) return true
        return try {
            createDateFormat(INPUT_DATE).apply { isLenient = false }.parse(date) == null
        } catch (e: ParseException) {
            true
        }
    }

    private fun parseOrNull(date: String?): Long? {
        val pattern = when (date?.length) {
            SERVER_DATE_TIME.length -> SERVER_DATE_TIME
            SERVER_DATE.length -> if (date[2] == '.') INPUT_DATE else SERVER_DATE
            else -> return null
        }
        return try {
            createDateFormat(pattern).parse(date)?.time
        } catch (e: ParseException) {
            null
        }
    }
}
