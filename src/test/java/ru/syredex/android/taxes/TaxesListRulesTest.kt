/*
 * Builds six Tax fixtures, feeds them to one TaxGroupBuilder and checks what it puts in
 * customGroups and what buildGroup returns for four TaxGroup values. The Before step runs before
 * the test body, which reads the resource provider from App.appComponent. Each built group is a
 * mixed list of header objects and TaxVO rows, and the ids helper reduces it to tax ids in order.
 */
package ru.syredex.android.taxes

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.taxes.entities.TaxPayInfo
import ru.syredex.android.taxes.list.TaxesListPresenter.TaxGroup
import ru.syredex.android.taxes.list.TaxesListPresenter.TaxGroupBuilder
import unnamed.TaxVO
import unnamed.TaxesHeaderVo

/** How the taxes list groups a document's taxes: by status, by the backend's group name, paid ones by year of payment. */
@RunWith(RobolectricTestRunner::class)
class TaxesListRulesTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /**
     * Every fixture has amount 100. With a paid date it gets one PAID TaxPayInfo carrying that
     * date string, and without one its progress list is empty.
     */
    private fun tax(id: Long, status: Tax.Status, group: String? = null, paid: String? = null) = Tax(
        id = id, status = status, group = group, amount = 100,
        progress = listOfNotNull(paid?.let { TaxPayInfo(TaxPayInfo.PayStatus.PAID, null, it, 100, null) })
    )

    /**
     * Headers are dropped, so the resulting id list keeps the order in which the builder placed
     * the taxes.
     */
    private fun ids(items: List<Any>) = items.filterIsInstance<TaxVO>().map { it.id }

    @Test
    fun groupsByStatusNameAndPaymentYear() {
        val res = App.appComponent.resourceProviderProvider.get()
        val taxes = listOf(
            tax(1, Tax.Status.NOT_PAID), tax(2, Tax.Status.NOT_PAID, group = "Налоги ИП"), tax(3, Tax.Status.PAID_PARTIALLY),
            tax(4, Tax.Status.PAID, paid = "2023-05-01 10:00:00"), tax(5, Tax.Status.PAID, paid = "2024-02-01 10:00:00"),
            tax(6, Tax.Status.PAID, paid = "2023-11-20 10:00:00"),
        )
        val builder = TaxGroupBuilder(res, emptyList(), false, "ИНН 500100732259", null, ArrayList(), taxes)

        // Tax 2 is not paid but has a group name, so it lands in its own custom group.
        assertEquals(mapOf(TaxGroup.CustomGroup("Налоги ИП") to listOf(taxes[1])), builder.customGroups)
        val notPaid = builder.buildGroup(TaxGroup.NotPaid, null)
        assertEquals(TaxesHeaderVo(res.getString(2131953780), "ИНН 500100732259"), notPaid.first())
        // Tax 2 went to its custom group, so only tax 1 is left in the not-paid block.
        assertEquals(listOf(1L), ids(notPaid))
        assertEquals(listOf(3L), ids(builder.buildGroup(TaxGroup.PaidPartialy, null)))
        // paid taxes: one block per year of payment, the latest year first
        val paid = builder.buildGroup(TaxGroup.PaidAndClosed, null)
        // Tax 5 was paid in 2024, and taxes 4 and 6 in 2023, which gives two years and one header
        // for each.
        assertEquals(2, paid.count { it is TaxesHeaderVo })
        // 2024 comes first with tax 5, then 2023 with 4 (May) before 6 (November); that matches
        // both their input order and their dates.
        assertEquals(listOf(5L, 4L, 6L), ids(paid))
        // None of the fixtures is in progress, so the result is empty, with no header at all.
        assertEquals(emptyList<Any>(), builder.buildGroup(TaxGroup.InProgress, null))
    }
}
