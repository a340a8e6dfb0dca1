/*
 * Asks one Moshi for each qualifier adapter by type and annotation instance, the way generated
 * adapters request them. It then feeds each adapter the tokens it accepts and the ones that fall
 * back to false, null or 0. DateTime parses in the default time zone, so that test switches to UTC
 * and an @After restores the zone.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's qualifier adapters, looked up the way the generated adapters ask for them. */
class SerializerAdaptersTest {
    private val moshi = Moshi.Builder()
        .add(BigDecimalAdapter.INSTANCE)
        .add(StringToLongAdapter())
        .add(NullToLongAdapter())
        .add(AnyStringAdapter())
        .add(AnyBooleanAdapter())
        .add(AnyDoubleAdapter())
        .add(DateTimeAdapter())
        .build()
    /**
     * The zone is captured when the test object is built, before any test changes it, so
     * restoreZone can put it back.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    @Test
    fun anyBooleanReadsOneAsTrue() {
        val adapter = moshi.adapter<Boolean>(Boolean::class.java, setOf(AnyBoolean()))
        // Both "1" and 1 read as true; the string "true" reads as false but the literal true as
        // true, and null as false.
        assertEquals(listOf(true, true, false, true, false), listOf("\"1\"", "1", "\"true\"", "true", "null").map { adapter.fromJson(it) })
    }

    @Test
    fun anyDoubleAndAnyStringAcceptEitherToken() {
        val doubles = moshi.adapter<Double?>(Double::class.javaObjectType, setOf(AnyDouble()))
        // Spaces around a number are trimmed; text that is not a number, or only blanks, gives
        // null instead of an error.
        assertEquals(listOf(2.5, 3.0, null, null), listOf("\" 2.5 \"", "3", "\"abc\"", "\" \"").map { doubles.fromJson(it) })
        val strings = moshi.adapter<String>(String::class.java, setOf(AnyString()))
        // Numbers and booleans come back as their text, and null becomes an empty string.
        assertEquals(listOf("2021", "true", "x", ""), listOf("2021", "true", "\"x\"", "null").map { strings.fromJson(it) })
    }

    @Test
    fun longsTakeOnlyTheirOwnTokenAndElseZero() {
        val fromString = moshi.adapter<Long>(Long::class.java, setOf(StringToLong()))
        // A decimal string and a bare number both fall back to 0; writing puts the value back as a
        // string.
        assertEquals(listOf(42L, 0L, 0L), listOf("\"42\"", "\"4.2\"", "42").map { fromString.fromJson(it) })
        assertEquals("\"42\"", fromString.toJson(42L))
        val fromNumber = moshi.adapter<Long>(Long::class.java, setOf(NullToLong()))
        // A plain number is read as is, and null becomes 0.
        assertEquals(listOf(5L, 0L), listOf("5", "null").map { fromNumber.fromJson(it) })
    }

    @Test
    fun dateTimeParsesBothServerFormats() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val nullable = moshi.adapter<Long?>(Long::class.javaObjectType, setOf(DateTime()))
        // 2020-01-31 12:00 UTC is 1580472000000; the date-only form gives midnight, 43200000 ms
        // (12 h) earlier.
        assertEquals(1580472000000L, nullable.fromJson("\"2020-01-31 12:00:00\""))
        assertEquals(1580428800000L, nullable.fromJson("\"2020-01-31\""))
        // The "T" separator matches neither format and gives null, not an exception.
        assertNull(nullable.fromJson("\"2020-01-31T12:00\""))
        assertNull(nullable.fromJson("null"))
        val required = moshi.adapter<Long>(Long::class.java, setOf(DateTime()))
        // With a non-null Long, an empty string reads as 0.
        assertEquals(0L, required.fromJson("\"\""))
    }

    @Test
    fun bigDecimalKeepsTheTextAndRejectsNonNumbers() {
        val adapter = moshi.adapter(BigDecimal::class.java)
        // The scale is kept, so "10.50" does not become "10.5", and the value is written back as a
        // string.
        assertEquals(BigDecimal("10.50"), adapter.fromJson("\"10.50\""))
        assertEquals("\"10.50\"", adapter.toJson(BigDecimal("10.50")))
        val error = assertThrows(JsonDataException::class.java) { adapter.fromJson("\"ten\"") }
        // The parse failure reaches the caller as JsonDataException, with the
        // NumberFormatException as its cause.
        assertTrue(error.cause is NumberFormatException)
    }
}
