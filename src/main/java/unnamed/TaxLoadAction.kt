/*
 * A single Function1 whose behaviour is fixed by the constructor that built it: the SQL
 * constructor sets mode 0, the PagerFragment constructor sets mode 1, and invoke branches on that
 * mode. In mode 0, invoke prepares the captured SQL on the connection it is passed, binds each
 * item as a long parameter, maps every result row column by column into an OrderEntity and returns
 * the list. In mode 1, it matches the fragment adapter's documents against the DocPopup items,
 * updates the tab badges of the binding it is passed and returns Unit. invoke only reads the
 * captured value and the items and keeps no state between calls.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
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
     * 0 selects the database branch and 1 the tab branch; invoke sends every value other than 0 to
     * the tab branch.
     */
    val mode: Int
    /**
     * Holds the SQL string in mode 0 and the PagerFragment in mode 1, and invoke casts it back to
     * the type its mode expects; items likewise holds the values to bind or the DocPopup list.
     */
    val captured: Any?
    val items: List<*>

    /**
     * Pairs the fragment with its popup list; the binding whose tabs get updated arrives later as
     * the invoke argument.
     */
    constructor(fragment: PagerFragment, items: List<*>) {
        mode = 1
        captured = fragment
        this.items = items
    }

    /**
     * Stores the query text and the values to bind to its parameters, in order; the connection
     * itself is supplied to invoke.
     */
    constructor(sql: String, fines: List<*>, fineLoader: FineLoader) {
        mode = 0
        captured = sql
        items = fines
    }

    /**
     * Copies both fields into locals once, then returns either a MutableList of OrderEntity in
     * mode 0 or Unit in any other mode.
     */
    override fun invoke(input: Any?): Any? {
        val items = this.items
        val captured = this.captured
        when (mode) {
            0 -> {
                val sql = captured as String
                // In mode 0 the input must be a database connection; any other value throws
                // ClassCastException.
                val statement = (input as SQLiteConnection).prepare(sql)
                val orders: MutableList<OrderEntity> = ArrayList()
                try {
                    for ((i, item) in items.withIndex()) {
                        // SQLite parameters are numbered from 1, so the item at index 0 binds to
                        // ?1 and index 1 to ?2. Each item must be a Number or a ClassCastException
                        // is thrown, and toLong truncates a fraction such as 3.7 to 3.
                        statement.bindLong(i + 1, (item as Number).toLong())
                    }
                    // Column positions are resolved by name once, before any row is read, so each
                    // row read is an index lookup. If any of these names is absent from the
                    // result, the call throws before the first row, and the finally block still
                    // closes the statement.
                    val idIdx = getColumnIndexOrThrow(statement, "_id")
                    val amountIdx = getColumnIndexOrThrow(statement, "amount")
                    val amountToPayIdx = getColumnIndexOrThrow(statement, "amount_to_pay")
                    val accrualIdx = getColumnIndexOrThrow(statement, "accrual_original_amount")
                    val numberIdx = getColumnIndexOrThrow(statement, "number")
                    val stsIdx = getColumnIndexOrThrow(statement, "sts")
                    val licenseIdx = getColumnIndexOrThrow(statement, "license")
                    val innIdx = getColumnIndexOrThrow(statement, "inn")
                    val dateIdx = getColumnIndexOrThrow(statement, "date")
                    val uinIdx = getColumnIndexOrThrow(statement, "uin")
                    val descriptionIdx = getColumnIndexOrThrow(statement, "description")
                    val departmentNameIdx = getColumnIndexOrThrow(statement, "department_name")
                    val departmentPhoneIdx = getColumnIndexOrThrow(statement, "department_phone")
                    val statusIdx = getColumnIndexOrThrow(statement, "status")
                    val imgUrlIdx = getColumnIndexOrThrow(statement, "img_url")
                    val fileUrlIdx = getColumnIndexOrThrow(statement, "file_url")
                    val entityNameIdx = getColumnIndexOrThrow(statement, "entity_name")
                    val progressIdx = getColumnIndexOrThrow(statement, "progress")
                    val closedByUserIdx = getColumnIndexOrThrow(statement, "closed_by_user")
                    val deletedByUserIdx = getColumnIndexOrThrow(statement, "deleted_by_user")
                    val deletedDateIdx = getColumnIndexOrThrow(statement, "deleted_date")
                    val stsIdIdx = getColumnIndexOrThrow(statement, "sts_id")
                    val licenseIdIdx = getColumnIndexOrThrow(statement, "license_id")
                    val innIdIdx = getColumnIndexOrThrow(statement, "inn_id")
                    val isNewOrderIdx = getColumnIndexOrThrow(statement, "is_new_order")
                    val creationDateIdx = getColumnIndexOrThrow(statement, "creation_date")
                    val createdTimeIdx = getColumnIndexOrThrow(statement, "created_time")
                    val paidAnotherWhereIdx = getColumnIndexOrThrow(statement, "paid_another_where")
                    val fineIdIdx = getColumnIndexOrThrow(statement, "fine_id")
                    val taxIdIdx = getColumnIndexOrThrow(statement, "tax_id")
                    val nameIdx = getColumnIndexOrThrow(statement, "name")
                    val surnameIdx = getColumnIndexOrThrow(statement, "surname")
                    val patronymicIdx = getColumnIndexOrThrow(statement, "patronymic")

                    // step advances to the next row and returns false after the last one, so a
                    // query that matches no rows returns an empty list.
                    while (statement.step()) {
                        val id = statement.getLong(idIdx)
                        val amount = statement.getLong(amountIdx)
                        val amountToPay = statement.getLong(amountToPayIdx)
                        val accrual = statement.getLong(accrualIdx)
                        val number = statement.getText(numberIdx)
                        // Nullable text and long columns are checked with isNull first; the other
                        // columns are read directly with getText or getLong.
                        val sts = if (statement.isNull(stsIdx)) {
                            null
                        } else {
                            statement.getText(stsIdx)
                        }
                        val license = if (statement.isNull(licenseIdx)) {
                            null
                        } else {
                            statement.getText(licenseIdx)
                        }
                        val inn = if (statement.isNull(innIdx)) {
                            null
                        } else {
                            statement.getText(innIdx)
                        }
                        val date = statement.getLong(dateIdx)
                        val uin = statement.getText(uinIdx)
                        val description = statement.getText(descriptionIdx)
                        val departmentName = statement.getText(departmentNameIdx)
                        val departmentPhone = statement.getText(departmentPhoneIdx)
                        val status = statement.getText(statusIdx)
                        val imgUrl = if (statement.isNull(imgUrlIdx)) {
                            null
                        } else {
                            statement.getText(imgUrlIdx)
                        }
                        val fileUrl = if (statement.isNull(fileUrlIdx)) {
                            null
                        } else {
                            statement.getText(fileUrlIdx)
                        }
                        val entityName = statement.getText(entityNameIdx)
                        // The progress column holds text that PayStatusCache.readPayStatuses turns
                        // into the PayStatus list; the unchecked cast assumes that is the result
                        // type.
                        val progress =
                            @Suppress("UNCHECKED_CAST")
                            (PayStatusCache.readPayStatuses(statement.getText(progressIdx)) as List<PayStatus>)
                        // Integer flags become booleans by comparing them with zero: a stored 1
                        // gives true and a stored 0 gives false.
                        val closedByUser = statement.getLong(closedByUserIdx).toInt() != 0
                        val deletedByUser = statement.getLong(deletedByUserIdx).toInt() != 0
                        val deletedDate = if (statement.isNull(deletedDateIdx)) {
                            null
                        } else {
                            statement.getLong(deletedDateIdx)
                        }
                        val stsId = if (statement.isNull(stsIdIdx)) {
                            null
                        } else {
                            statement.getLong(stsIdIdx)
                        }
                        val licenseId = if (statement.isNull(licenseIdIdx)) {
                            null
                        } else {
                            statement.getLong(licenseIdIdx)
                        }
                        val innId = if (statement.isNull(innIdIdx)) {
                            null
                        } else {
                            statement.getLong(innIdIdx)
                        }
                        val isNew = statement.getLong(isNewOrderIdx).toInt() != 0
                        val creationDate = if (statement.isNull(creationDateIdx)) {
                            null
                        } else {
                            statement.getLong(creationDateIdx)
                        }
                        val createdTime = if (statement.isNull(createdTimeIdx)) {
                            null
                        } else {
                            statement.getLong(createdTimeIdx)
                        }
                        val paidAnotherWhere = statement.getLong(paidAnotherWhereIdx).toInt() != 0
                        val name = statement.getText(nameIdx)
                        val surname = statement.getText(surnameIdx)
                        val patronymic = statement.getText(patronymicIdx)
                        // The three name columns are read as non-null text and combined into the
                        // order's Person.
                        val person = Person(name, surname, patronymic)

                        val order = OrderEntity(
                            id = id,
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
                            person = person,
                            deletedByUser = deletedByUser,
                            deletedDate = deletedDate,
                            stsId = stsId,
                            licenseId = licenseId,
                            innId = innId,
                            isNewOrder = isNew,
                            creationDate = creationDate,
                            createdTime = createdTime,
                            isPaidAnotherWhere = paidAnotherWhere
                        )
                        // linkedId and linkedDate are not constructor parameters, so they are set
                        // after construction. The fine_id column fills linkedId and the tax_id
                        // column fills linkedDate, each null when its column is NULL.
                        order.linkedId = if (statement.isNull(fineIdIdx)) null else statement.getLong(fineIdIdx)

                        order.linkedDate = if (statement.isNull(taxIdIdx)) null else statement.getLong(taxIdIdx)

                        orders.add(order)
                    }
                } finally {
                    // Closing in finally releases the prepared statement whether the loop finishes
                    // or a cast, a missing column or a row read throws.
                    statement.close()
                }
                return orders
            }
            else -> {
                // In mode 1 the input must be FragmentTaxesBinding (PagerFragment's binding).
                val fragment = captured as PagerFragment
                val binding = input as FragmentTaxesBinding
                val tabLayout = binding.tabLayout
                val count = tabLayout.tabCount
                for (i in 0..count) {
                    val tab = tabLayout.getTabAt(i)
                    // Only positions that getTabAt resolves to a tab are processed; a null result
                    // skips the position without touching the adapter.
                    if (tab != null) {
                        // Tab position i is paired with the adapter document at the same index,
                        // and a null document can never match a popup.
                        val document = fragment.taxesPagerAdapter.documents[i]
                        // A tab qualifies when at least one popup's document has the tab
                        // document's type, as judged by TaxUtils.isDocumentOfType, and the same
                        // number; any stops at the first match. For example, a popup whose
                        // document has number 77 marks the tab whose document also has number 77
                        // and a matching type.
                        val hasTaxPopup = items.any {
                            val item = (it as DocPopup).document
                            document != null && item != null &&
                                TaxUtils.isDocumentOfType(document, item.type) &&
                                item.number == document.number
                        }
                        // The currently selected tab is excluded, and this branch only makes
                        // badges visible; it never hides one.
                        if (hasTaxPopup and (i != tabLayout.selectedTabPosition)) {
                            // tab.badge returns null unless a badge was already created for the
                            // tab, so tabs without a badge are left unchanged.
                            val badgeDrawable = tab.badge
                            badgeDrawable?.setVisible(true)
                        }
                    }
                }
                // Returning Unit lets mode 1 satisfy the Any? result type of Function1.
                return Unit
            }
        }
    }
}
