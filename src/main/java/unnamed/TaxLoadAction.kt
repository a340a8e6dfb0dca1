package unnamed

import androidx.sqlite.SQLiteConnection
import com.google.android.material.tabs.TabLayout
import ru.syredex.android.common.entities.PayStatus
import ru.syredex.android.common.entities.Person
import ru.syredex.android.main.popup.v2.item.core.DocPopup

/**
 * Shared callback: mode 0 loads orders for the bound ids from a database connection,
 * mode 1 shows the badge on every unselected tab whose document has a popup.
 */
class TaxLoadAction : Function1<Any?, Any?> {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 takes the tab badge branch.
     */
    val mode: Int
    val captured: Any?
    val items: List<*>

    /**
     * Mode 1: items are cast to DocPopup when matched, so a list of any other type throws
     * ClassCastException.
     */
    constructor(fragment: PagerFragment, items: List<*>) {
        mode = 1
        captured = fragment
        this.items = items
    }

    /**
     * Mode 0: the fines list supplies the ids bound to the query, in order.
     */
    constructor(sql: String, fines: List<*>, fineLoader: FineLoader) {
        mode = 0
        captured = sql
        items = fines
    }

    override fun invoke(input: Any?): Any? {
        val items = this.items
        val captured = this.captured
        when (mode) {
            0 -> {
                val sql = captured as String
                // In mode 0 the input must be a database connection; any other value throws
                // ClassCastException.
                val statement = (input as SQLiteConnection).prepare(sql)
                val cm: MutableList<OrderEntity> = ArrayList()
                // The finally block closes the statement even when binding, a column lookup or a
                // row read throws.
                try {
                    for ((i, item) in items.withIndex()) {
                        // Statement parameters are 1-based, so for ids [5, 9], 5 binds to
                        // parameter 1 and 9 to parameter 2. Each item must be a Number.
                        statement.bindLong(i + 1, (item as Number).toLong())
                    }
                    // Every column index is resolved before any row is read. If the query leaves
                    // out any of these names, it throws before a single order is built.
                    val idIdx = StatementColumns.getColumnIndexOrThrow(statement, "_id")
                    val paramIdx = StatementColumns.getColumnIndexOrThrow(statement, "amount")
                    val s1Idx = StatementColumns.getColumnIndexOrThrow(statement, "amount_to_pay")
                    val s2Idx = StatementColumns.getColumnIndexOrThrow(statement, "accrual_original_amount")
                    val data1Idx = StatementColumns.getColumnIndexOrThrow(statement, "number")
                    val data2Idx = StatementColumns.getColumnIndexOrThrow(statement, "sts")
                    val data3Idx = StatementColumns.getColumnIndexOrThrow(statement, "license")
                    val data4Idx = StatementColumns.getColumnIndexOrThrow(statement, "inn")
                    val data5Idx = StatementColumns.getColumnIndexOrThrow(statement, "date")
                    val data6Idx = StatementColumns.getColumnIndexOrThrow(statement, "uin")
                    val data7Idx = StatementColumns.getColumnIndexOrThrow(statement, "description")
                    val data8Idx = StatementColumns.getColumnIndexOrThrow(statement, "department_name")
                    val data9Idx = StatementColumns.getColumnIndexOrThrow(statement, "department_phone")
                    val data10Idx = StatementColumns.getColumnIndexOrThrow(statement, "status")
                    val data11Idx = StatementColumns.getColumnIndexOrThrow(statement, "img_url")
                    val data12Idx = StatementColumns.getColumnIndexOrThrow(statement, "file_url")
                    val data13Idx = StatementColumns.getColumnIndexOrThrow(statement, "entity_name")
                    val data14Idx = StatementColumns.getColumnIndexOrThrow(statement, "progress")
                    val data15Idx = StatementColumns.getColumnIndexOrThrow(statement, "closed_by_user")
                    val data16Idx = StatementColumns.getColumnIndexOrThrow(statement, "deleted_by_user")
                    val data17Idx = StatementColumns.getColumnIndexOrThrow(statement, "deleted_date")
                    val data18Idx = StatementColumns.getColumnIndexOrThrow(statement, "sts_id")
                    val data19Idx = StatementColumns.getColumnIndexOrThrow(statement, "license_id")
                    val data20Idx = StatementColumns.getColumnIndexOrThrow(statement, "inn_id")
                    val data21Idx = StatementColumns.getColumnIndexOrThrow(statement, "is_new_order")
                    val data22Idx = StatementColumns.getColumnIndexOrThrow(statement, "creation_date")
                    val data23Idx = StatementColumns.getColumnIndexOrThrow(statement, "created_time")
                    val data24Idx = StatementColumns.getColumnIndexOrThrow(statement, "paid_another_where")
                    val data25Idx = StatementColumns.getColumnIndexOrThrow(statement, "fine_id")
                    val data26Idx = StatementColumns.getColumnIndexOrThrow(statement, "tax_id")
                    val data27Idx = StatementColumns.getColumnIndexOrThrow(statement, "name")
                    val data28Idx = StatementColumns.getColumnIndexOrThrow(statement, "surname")
                    val data29Idx = StatementColumns.getColumnIndexOrThrow(statement, "patronymic")

                    // Builds one OrderEntity per row, in result order. A query with no rows
                    // returns an empty list.
                    while (statement.step()) {
                        val itemid = statement.getLong(idIdx)
                        val amount = statement.getLong(paramIdx)
                        val amountToPay = statement.getLong(s1Idx)
                        val accrual = statement.getLong(s2Idx)
                        val number = statement.getText(data1Idx)
                        // Columns read through an isNull check map SQL NULL to null. The others
                        // are read directly and are expected to be non-null.
                        val sts = if (statement.isNull(data2Idx)) {
                            null
                        } else {
                            statement.getText(data2Idx)
                        }
                        val license = if (statement.isNull(data3Idx)) {
                            null
                        } else {
                            statement.getText(data3Idx)
                        }
                        val inn = if (statement.isNull(data4Idx)) {
                            null
                        } else {
                            statement.getText(data4Idx)
                        }
                        val date = statement.getLong(data5Idx)
                        val uin = statement.getText(data6Idx)
                        val description = statement.getText(data7Idx)
                        val departmentName = statement.getText(data8Idx)
                        val departmentPhone = statement.getText(data9Idx)
                        val status = statement.getText(data10Idx)
                        val imgUrl = if (statement.isNull(data11Idx)) {
                            null
                        } else {
                            statement.getText(data11Idx)
                        }
                        val fileUrl = if (statement.isNull(data12Idx)) {
                            null
                        } else {
                            statement.getText(data12Idx)
                        }
                        val entityName = statement.getText(data13Idx)
                        // Progress is stored as a single string and parsed back into a list here.
                        val progress =
                            @Suppress("UNCHECKED_CAST")
                            (PayStatusCache.readPayStatuses(statement.getText(data14Idx)) as List<PayStatus>)
                        // Flags are stored as integers; any value whose Int form is non-zero reads
                        // as true.
                        val closedByUser = statement.getLong(data15Idx).toInt() != 0
                        val deletedByUser = statement.getLong(data16Idx).toInt() != 0
                        val deletedDate = if (statement.isNull(data17Idx)) {
                            null
                        } else {
                            statement.getLong(data17Idx)
                        }
                        val stsId = if (statement.isNull(data18Idx)) {
                            null
                        } else {
                            statement.getLong(data18Idx)
                        }
                        val licenseId = if (statement.isNull(data19Idx)) {
                            null
                        } else {
                            statement.getLong(data19Idx)
                        }
                        val innId = if (statement.isNull(data20Idx)) {
                            null
                        } else {
                            statement.getLong(data20Idx)
                        }
                        val isNew = statement.getLong(data21Idx).toInt() != 0
                        val creationDate = if (statement.isNull(data22Idx)) {
                            null
                        } else {
                            statement.getLong(data22Idx)
                        }
                        val createdTime = if (statement.isNull(data23Idx)) {
                            null
                        } else {
                            statement.getLong(data23Idx)
                        }
                        val paidAnotherWhere = statement.getLong(data24Idx).toInt() != 0
                        val paidAnotherWhere2 = if (paidAnotherWhere) true else false
                        val data0Name = statement.getText(data27Idx)
                        val surname = statement.getText(data28Idx)
                        val patronymic = statement.getText(data29Idx)
                        // The name, surname and patronymic columns together form the Person passed
                        // as driver.
                        val willIgore = Person(data0Name, surname, patronymic)

                        val cm2 = OrderEntity(
                            id = itemid,
                            amount = amount,
                            amountToPay = amountToPay,
                            accrualOriginalAmount = accrual,
                            number = number,
                            sts = sts,
                            license = license,
                            inn = inn,
                            date = date,
                            uin = uin,
                            description = description,
                            departmentName = departmentName,
                            departmentPhone = departmentPhone,
                            status = status,
                            imgUrl = imgUrl,
                            fileUrl = fileUrl,
                            entityName = entityName,
                            progress = (progress),
                            closedByUser = closedByUser,
                            person = willIgore,
                            deletedByUser = deletedByUser,
                            deletedDate = deletedDate,
                            stsId = stsId,
                            licenseId = licenseId,
                            innId = innId,
                            isNewOrder = isNew,
                            creationDate = creationDate,
                            createdTime = createdTime,
                            isPaidAnotherWhere = paidAnotherWhere2
                        )
                        // fine_id and tax_id are not constructor arguments. They are set after
                        // construction as linkedId and linkedDate, and NULL stays null.
                        cm2.linkedId = if (statement.isNull(data25Idx)) null else statement.getLong(data25Idx)

                        cm2.linkedDate = if (statement.isNull(data26Idx)) null else statement.getLong(data26Idx)

                        cm.add(cm2)
                    }
                } finally {
                    statement.close()
                }
                return cm
            }
            else -> {
                // In mode 1 the input must be FragmentTaxesBinding (PagerFragment's binding).
                val fragment = captured as PagerFragment
                val binding = input as FragmentTaxesBinding
                val tabLayout = binding.tabLayout
                val count = tabLayout.tabCount
                // The range includes tabCount. getTabAt returns null for an index past the last
                // tab, so the last pass is skipped by the null check.
                for (i in 0..count) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        // Documents are indexed by tab position, so the adapter's list is expected
                        // to follow the tab order.
                        val document = fragment.taxesPagerAdapter.documents[i]
                        // A tab matches when a popup's document has the same type by
                        // isSameDocument and the same number. A null document on either side never
                        // matches.
                        val hasTaxPopup = items.any {
                            val item = (it as DocPopup).document
                            document != null && item != null &&
                                TaxUtils.isDocumentOfType(document, item.type) &&
                                item.number == document.number
                        }
                        // The currently selected tab never gets a badge. This only turns badges on
                        // and never hides one already shown.
                        if (hasTaxPopup and (i != tabLayout.selectedTabPosition)) {
                            val badgeDrawable = tab.badge
                            // No badge object means nothing is shown for that tab.
                            badgeDrawable?.setVisible(true)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
