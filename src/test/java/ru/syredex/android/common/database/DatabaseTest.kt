/*
 * Runs the app's Room database in memory under Robolectric. One test checks the created schema
 * against the schema delegate. The others write fine and tax rows through their DAOs, read them
 * back, and check the count, filter and delete queries. setUp sets EntityJson's Moshi and then
 * builds a new empty database before each test, and tearDown closes it. The fine and tax builders
 * fill every constructor argument with fixed values, so an equality check after a read compares
 * every stored column.
 */
package ru.syredex.android.common.database

import android.app.Application
import androidx.room.Room
import androidx.room.driver.SupportSQLiteConnection
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.database.fine.FinePhotosUpdate
import ru.syredex.android.common.entities.DiscountInfo
import ru.syredex.android.common.entities.DisplayType
import ru.syredex.android.common.entities.PayStatus
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.serializers.NullToEmptyStringAdapter
import unnamed.EntityJson
import unnamed.SchemaDelegate
import unnamed.TaxDocumentEntity
import unnamed.TaxEntity

/** The app's Room database in memory: its schema, and the fines and taxes DAOs the jobs use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    /**
     * setUp rebuilds this before each test, so no rows carry over from one test to the next.
     */
    private lateinit var db: Database

    @Before
    fun setUp() {
        // This is assigned to a shared field before the build, so it is the Moshi any reader of
        // EntityJson in this process gets.
        EntityJson.moshi = Moshi.Builder().add(NullToEmptyStringAdapter()).build()
        // An in-memory database keeps its data only until close, so each test starts empty.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java).build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun createdSchemaPassesTheSchemaCheck() = runBlocking {
        assertEquals(0, db.getRoadDao().count()) // opens the database: createAllTables
        // The cast holds only while db is the implementation class Room generates for Database.
        val delegate = SchemaDelegate(db as Database_Impl)
        // The check runs on the open helper's writable database, the same one the tables were just
        // created in.
        val result = delegate.onValidateSchema(SupportSQLiteConnection(db.openHelper.writableDatabase))
        // On failure, expectedFoundMsg gives the message with both the expected and the found
        // schema.
        assertTrue(result.expectedFoundMsg, result.isValid)
        // The delegate's version must equal the value pinned here, so a schema version change
        // needs this assertion changed too.
        assertEquals(43, delegate.version)
    }

    /**
     * Only id, status, isOrderFine and deleted vary; id also goes into the "UIN$id" string, and
     * the one-element photo list lets the replaceFines check show a change.
     */
    private fun fine(id: Long, status: String, isOrderFine: Boolean = false, deleted: Boolean = false) = FineEntity(
        id, "77AA000001", null, null, status, 1500, 750, 1500, "UIN$id", 1_700_000_000_000, "Moscow", "12.9",
        "speeding", "speed", LatLng(55.75, 37.62), false, null, "Lada", "A001AA77", null, "7707", "45000000",
        "GIBDD", null, null, null, null, null, listOf(PayStatus(1, true, null, "2024-01-01", "paid half")),
        false, false, listOf("https://photo/1"), true, DiscountInfo("2024-02-01", 1500, "50"), null, 10,
        true, isOrderFine, null, deleted, null, null, 3, null, null, DisplayType.FINE, null, 55.75, 37.62
    )

    @Test
    fun finesRoundTripCountUnpaidAndDelete() = runBlocking {
        val dao = db.getFineDao()
        // Two fines should count (1 notpaid, 2 additionalAccrual), and three are each left out for
        // one reason: order fine, paid, or deleted.
        val fines = arrayOf(
            fine(1, "notpaid"), fine(2, "additionalAccrual"), fine(3, "notpaid", isOrderFine = true),
            fine(4, "paid"), fine(5, "notpaid", deleted = true)
        )
        // insertArray takes a vararg, hence the spread of the array.
        dao.insertArray(*fines)
        assertEquals(fines[0], dao.findById(1)) // every converter column reads back as written
        assertEquals(2, dao.countNotPaid()) // notpaid or additionalAccrual, not order fines, not deleted

        // Replacing fine 1's photos with an empty list reads back as an empty list, not null.
        dao.replaceFines(1, emptyList())
        assertEquals(emptyList<String>(), dao.findById(1)!!.photos)

        // Ids 1 and 2 are removed by this call: afterwards findById(1) is null and only rows 3, 4
        // and 5 remain.
        dao.processInChunks(listOf(1L, 2L))
        assertNull(dao.findById(1))
        // Ids with no row are skipped without error, and row 5 is still returned though its
        // deleted flag is set.
        assertEquals(listOf(3L, 4L, 5L), dao.getFinesByIds(listOf(1L, 2L, 3L, 4L, 5L)).map { it.id }.sorted())
        // The two counted fines were 1 and 2, so the count drops from 2 to 0.
        assertEquals(0, dao.countNotPaid())
    }

    /**
     * id fills both leading arguments and the "ORD$id" string; every other value is fixed.
     */
    private fun tax(id: Long, status: Tax.Status, docType: Tax.Document.Type, docNumber: String) = TaxEntity(
        id, id, null, status, "ORD$id", Tax.Type.TRANSPORT, "transport tax", "Ivanov I. I.", Tax.FoundByType.BY_INN,
        TaxDocumentEntity(docType, docNumber), 12000, "2023", false, "", "2024-12-01", emptyList(), emptyList(),
        false, 0, null, null, false, null
    )

    @Test
    fun taxesUpsertFilterUnpaidByDocumentAndDeleteByDocument() = runBlocking {
        // Tax rows here go through the DAO returned by getRoadDao.
        val dao = db.getRoadDao()
        val inn = Tax.Document.Type.INN
        val paid = tax(2, Tax.Status.PAID, inn, "7701")
        // Two taxes are on INN document 7701 (1 not paid, 2 paid), and one not-paid tax is on a
        // passport.
        dao.replaceAll(listOf(tax(1, Tax.Status.NOT_PAID, inn, "7701"), paid, tax(3, Tax.Status.NOT_PAID, Tax.Document.Type.PASSPORT, "4500")))
        assertEquals(tax(1, Tax.Status.NOT_PAID, inn, "7701"), dao.findById(1))
        // getByNameAndType returns every status for the document (ids 1 and 2) and leaves out the
        // passport row.
        assertEquals(listOf(1L, 2L), dao.getByNameAndType(inn.value, "7701").map { it.id }.sorted())
        // findByNameAndType drops the paid row 2 and keeps only 1.
        assertEquals(listOf(1L), dao.findByNameAndType(inn.value, "7701").map { it.id })

        // replaceAll with one row leaves the other rows alone, so the count below stays 3.
        dao.replaceAll(listOf(paid.copy(status = Tax.Status.PAID_PARTIALLY))) // the stored row is updated
        assertEquals(3, dao.count())
        // As PAID_PARTIALLY, row 2 now passes findByNameAndType's filter next to row 1.
        assertEquals(listOf(1L, 2L), dao.findByNameAndType(inn.value, "7701").map { it.id }.sorted())

        // Both INN rows go whatever their status, leaving only passport tax 3.
        dao.deleteByDocument(inn.value, "7701")
        assertEquals(listOf(3L), dao.getAll().map { it.id })
    }
}
