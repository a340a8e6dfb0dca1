/*
 * One-argument function whose behaviour is picked by kind. Kind 0 calls R0 on the argument and
 * passes it, first and second to i53.S. Kind 1 removes the callback in second from the c of first.
 * Any other kind, including 2 from the DAO constructor, queries taxes for a document type and
 * number and maps each row to a TaxEntity. Any Throwable raised inside is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxSearchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Sets kind 2 so invoke takes the query branch; the DAO argument is not stored.
     */
    public TaxSearchFunction(String documentType, String documentNumber, TaxDao_Impl taxDao_Impl) {
        this.kind = 2;
        this.first = documentType;
        this.second = documentNumber;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
        // Any kind other than 0 or 1 falls to the default branch.
        switch (this.kind) {
            case 0: {
                tw7 shape = (tw7) this.first;
                x35 brush = (x35) this.second;
                x82 drawScope = (x82) p0;
                drawScope.R0();
                i53.S(drawScope, shape, brush, 0.0f, null, null, 60);
                return Unit.INSTANCE;
            }
            case 1: {
                p85 owner = (p85) this.first;
                n85 callback = (n85) this.second;
                Throwable error = (Throwable) p0;
                // The error itself is not inspected; any Throwable leads to the callback's
                // removal.
                owner.c.removeCallbacks(callback);
                return Unit.INSTANCE;
            }
            default: {
                String documentType = (String) this.first;
                String documentNumber = (String) this.second;
                rx9 db = (rx9) p0;
                // Null check on the connection before the statement is prepared.
                db.getClass();
                // Parameters are bound by 1-based position: 1 is document_type and 2 is
                // document_number.
                SqliteStatement stmt = db.E1("SELECT * FROM taxes WHERE document_type = ? AND document_number = ?");
                ArrayList arrayList;
                try {
                    stmt.bindString(1, documentType);
                    stmt.bindString(2, documentNumber);
                    // Each column index is looked up by name once before the loop, so the loop
                    // reads by index regardless of the column order SELECT * produces.
                    int indexId = fy9.d(stmt, "_id");
                    int indexPosition = fy9.d(stmt, "position");
                    int indexParentId = fy9.d(stmt, "parent_id");
                    int indexStatus = fy9.d(stmt, "status");
                    int indexOrdinanceNumber = fy9.d(stmt, "ordinance_number");
                    int indexType = fy9.d(stmt, "type");
                    int indexTypeText = fy9.d(stmt, "type_text");
                    int indexFullName = fy9.d(stmt, "full_name");
                    int indexFoundByType = fy9.d(stmt, "found_by_type");
                    int indexAmount = fy9.d(stmt, "amount");
                    int indexYear = fy9.d(stmt, "year");
                    int indexIsPenalties = fy9.d(stmt, "is_penalties");
                    int indexFileUrl = fy9.d(stmt, "file_url");
                    int indexExecutionCompletionDate = fy9.d(stmt, "execution_completion_date");
                    int indexProgress = fy9.d(stmt, "progress");
                    int indexDetails = fy9.d(stmt, "details");
                    int indexIsPartialPaymentAvailable = fy9.d(stmt, "is_partial_payment_available");
                    int indexMinPartialPaymentAmount = fy9.d(stmt, "min_partial_payment_amount");
                    int indexPaymentFlow = fy9.d(stmt, "payment_flow");
                    int indexPaymentDescription = fy9.d(stmt, "payment_description");
                    int indexIsPaidByService = fy9.d(stmt, "is_paid_by_service");
                    int indexGroupName = fy9.d(stmt, "group_name");
                    int indexDocumentType = fy9.d(stmt, "document_type");
                    int indexDocumentNumber = fy9.d(stmt, "document_number");
                    // An empty result leaves this list empty, never null.
                    arrayList = new ArrayList();
                    // Each step moves to the next matching row; false ends the loop.
                    while (stmt.step()) {
                        long id = stmt.getLong(indexId);
                        long position = stmt.getLong(indexPosition);
                        // Stays null unless the group_name column holds a value.
                        String groupName = null;
                        // Nullable columns are checked with isNull first, so a NULL parent_id
                        // gives null rather than 0L.
                        Long parentId = stmt.isNull(indexParentId) ? null : Long.valueOf(stmt.getLong(indexParentId));
                        Tax.Status status = ((TaxEntity.StatusConverter) null).parseStatus(stmt.getString(indexStatus));
                        String ordinanceNumber = stmt.getString(indexOrdinanceNumber);
                        // The stored integer is narrowed to int and mapped back to a Tax.Type with
                        // findByValue; found_by_type below is handled the same way.
                        int typeValue = (int) stmt.getLong(indexType);
                        Tax.Type.Companion.getClass();
                        Tax.Type type = Tax.Type.TaxTypeCompanion.findByValue(typeValue);
                        String typeText = stmt.getString(indexTypeText);
                        String fullName = stmt.getString(indexFullName);
                        int foundByTypeValue = (int) stmt.getLong(indexFoundByType);
                        Tax.FoundByType.Companion.getClass();
                        Tax.FoundByType foundByType = Tax.FoundByType.FoundByTypeCompanion.findByValue(foundByTypeValue);
                        long amount = stmt.getLong(indexAmount);
                        String year = stmt.isNull(indexYear) ? null : stmt.getString(indexYear);
                        // Booleans are stored as integers; any non-zero value, such as 1 or 2,
                        // reads as true.
                        boolean isPenalties = ((int) stmt.getLong(indexIsPenalties)) != 0;
                        String fileUrl = stmt.getString(indexFileUrl);
                        String executionCompletionDate = stmt.getString(indexExecutionCompletionDate);
                        List payInfos = ((TaxEntity.TaxPayInfoListConverter) null).parseTaxPayInfos(stmt.getString(indexProgress));
                        List details = TaxEntity.TaxDetailsConverter.parseDetails(stmt.getString(indexDetails));
                        boolean isPartialPaymentAvailable = ((int) stmt.getLong(indexIsPartialPaymentAvailable)) != 0;
                        long minPartialPaymentAmount = stmt.getLong(indexMinPartialPaymentAmount);
                        // A NULL payment_flow or payment_description is passed to its parser as
                        // null.
                        TaxPaymentFlow paymentFlow = ((TaxEntity.PaymentFlowConverter) null).parsePaymentFlow(stmt.isNull(indexPaymentFlow) ? null : stmt.getString(indexPaymentFlow));
                        TaxPaymentDescription paymentDescription = ((TaxEntity.PaymentDescriptionConverter) null).parsePaymentDescription(stmt.isNull(indexPaymentDescription) ? null : stmt.getString(indexPaymentDescription));
                        boolean isPaidByService = ((int) stmt.getLong(indexIsPaidByService)) != 0;
                        if (!stmt.isNull(indexGroupName)) {
                            groupName = stmt.getString(indexGroupName);
                        }
                        // document_type and document_number are combined into the
                        // TaxDocumentEntity carried by each row.
                        Tax.Document.Type docType = TaxDocumentEntity.DocumentTypeParser.fromString(stmt.getString(indexDocumentType));
                        String docNumber = stmt.getString(indexDocumentNumber);
                        TaxDocumentEntity document = new TaxDocumentEntity(docType, docNumber);
                        arrayList.add(new TaxEntity(id, position, parentId, status, ordinanceNumber, type, typeText, fullName, foundByType, document, amount, year, isPenalties, fileUrl, executionCompletionDate, payInfos, details, isPartialPaymentAvailable, minPartialPaymentAmount, paymentFlow, paymentDescription, isPaidByService, groupName));
                    }
                } finally {
                    // The statement is closed even when reading or parsing a row throws.
                    stmt.close();
                }
                // One TaxEntity per row, in the order the query returned them.
                return arrayList;
            }
        }
        } catch (Throwable th) {
            // Throws without wrapping, so callers see the original exception type, checked or not.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * General constructor; kind selects the branch in invoke, and first and second must match the
     * types that branch casts to.
     */
    public TaxSearchFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so a checked exception passes through
        // without a throws clause and the declared return type is never used.
        throw (T) thrown;
    }
}
