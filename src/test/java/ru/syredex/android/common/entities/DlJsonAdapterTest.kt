/*
 * Checks the Moshi adapter for Dl. It covers a round trip that writes the server's key names, and
 * the defaults for absent or null optional names. It covers the errors when the licence number is
 * missing or null, and how getDisplayName cuts given names down to initials.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syredex.android.common.serializers.NullToEmptyStringAdapter

/** The generated Dl adapter, found through @JsonClass by a Moshi built as the app builds it. */
class DlJsonAdapterTest {
    /**
     * Only NullToEmptyStringAdapter is added; the Dl adapter itself comes from the lookup by
     * class.
     */
    private val adapter = Moshi.Builder().add(NullToEmptyStringAdapter()).build().adapter(Dl::class.java)

    @Test
    fun roundTripWritesTheServerKeys() {
        val dl = Dl(7, "77AB123456", "2020-01-02", "2010-05-06", "Ivan", "Petrov", "Sergeevich", 42)
        val json = adapter.toJson(dl)
        // The number property is written under the JSON key driverLicense, not under its own name.
        assertTrue(json, json.contains("\"driverLicense\":\"77AB123456\""))
        assertEquals(dl, adapter.fromJson(json))
    }

    @Test
    fun absentOrNullNamesTakeDefaultsAndUnknownKeysAreSkipped() {
        // The nested "extra" object is skipped whole, and a null name gives the same result as an
        // absent one, so this equals a Dl built from id, number and surname alone.
        val dl = adapter.fromJson("""{"id":1,"extra":{"a":[1]},"driverLicense":"N1","name":null,"surname":"Li"}""")
        assertEquals(Dl(id = 1, number = "N1", surname = "Li"), dl)
    }

    @Test
    fun missingOrNullRequiredValuesFail() {
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":1}""") }
        // Moshi's message names both the property and its JSON key, which is what both checks
        // match.
        assertTrue(missing.message, missing.message!!.contains("'number' (JSON name 'driverLicense') missing"))
        val nullNumber = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":1,"driverLicense":null}""")
        }
        assertTrue(nullNumber.message, nullNumber.message!!.contains("'number' (JSON name 'driverLicense') was null"))
    }

    @Test
    fun displayNameShortensGivenNames() {
        val dl = Dl(1, "N1", surname = "Petrov", name = "Ivan", patronymic = "Sergeevich")
        // The surname comes first, then initials; an empty part is dropped, and with no surname
        // the name is shown in full.
        assertEquals("Petrov I. S.", dl.getDisplayName())
        assertEquals("Petrov I.", dl.copy(patronymic = "").getDisplayName())
        assertEquals("Petrov", dl.copy(name = "").getDisplayName())
        assertEquals("Ivan", dl.copy(surname = "").getDisplayName())
    }
}
