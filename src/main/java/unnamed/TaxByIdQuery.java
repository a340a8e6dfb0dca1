/*
 * Looks up one row of the taxes table by id on a given connection and turns it into a TaxEntity,
 * or returns null if no row matches. Column indexes are resolved by name first; the first row is
 * then read column by column, converting nullable, integer-coded and boolean columns. The
 * statement is closed on every path, and any throwable is rethrown to the caller without being
 * wrapped.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxByIdQuery implements Function1 {
    public final long taxId;

    public TaxByIdQuery(long taxId, TaxDao dao) {
        this.taxId = taxId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long j = this.taxId;
            // The argument must be a DatabaseConnection; getClass() only forces a
            // NullPointerException if it is null.
            DatabaseConnection _connection = (DatabaseConnection) obj;
            _connection.getClass();
            Cursor2 prepare = _connection.compileStatement("SELECT * FROM taxes WHERE _id = ?");
            Object result;
            try {
                // Bind positions are 1-based, and 1 is the single placeholder in the WHERE clause.
                prepare.bindLong(1, j);
                // Every column is looked up by name before any row is read, so a missing column
                // fails here at once instead of while a row is half read.
                int columnIndexOrThrow = ColumnLookup.requireColumnIndex(prepare, "_id");
                int columnIndexOrThrow2 = ColumnLookup.requireColumnIndex(prepare, "position");
                int columnIndexOrThrow3 = ColumnLookup.requireColumnIndex(prepare, "parent_id");
                int columnIndexOrThrow4 = ColumnLookup.requireColumnIndex(prepare, "status");
                int columnIndexOrThrow5 = ColumnLookup.requireColumnIndex(prepare, "ordinance_number");
                int columnIndexOrThrow6 = ColumnLookup.requireColumnIndex(prepare, "type");
                int columnIndexOrThrow7 = ColumnLookup.requireColumnIndex(prepare, "type_text");
                int columnIndexOrThrow8 = ColumnLookup.requireColumnIndex(prepare, "full_name");
                int columnIndexOrThrow9 = ColumnLookup.requireColumnIndex(prepare, "found_by_type");
                int columnIndexOrThrow10 = ColumnLookup.requireColumnIndex(prepare, "amount");
                int columnIndexOrThrow11 = ColumnLookup.requireColumnIndex(prepare, "year");
                int columnIndexOrThrow12 = ColumnLookup.requireColumnIndex(prepare, "is_penalties");
                int columnIndexOrThrow13 = ColumnLookup.requireColumnIndex(prepare, "file_url");
                int columnIndexOrThrow14 = ColumnLookup.requireColumnIndex(prepare, "execution_completion_date");
                int columnIndexOrThrow15 = ColumnLookup.requireColumnIndex(prepare, "progress");
                int columnIndexOrThrow16 = ColumnLookup.requireColumnIndex(prepare, "details");
                int columnIndexOrThrow17 = ColumnLookup.requireColumnIndex(prepare, "is_partial_payment_available");
                int columnIndexOrThrow18 = ColumnLookup.requireColumnIndex(prepare, "min_partial_payment_amount");
                int columnIndexOrThrow19 = ColumnLookup.requireColumnIndex(prepare, "payment_flow");
                int columnIndexOrThrow20 = ColumnLookup.requireColumnIndex(prepare, "payment_description");
                int columnIndexOrThrow21 = ColumnLookup.requireColumnIndex(prepare, "is_paid_by_service");
                int columnIndexOrThrow22 = ColumnLookup.requireColumnIndex(prepare, "group_name");
                int columnIndexOrThrow23 = ColumnLookup.requireColumnIndex(prepare, "document_type");
                int columnIndexOrThrow24 = ColumnLookup.requireColumnIndex(prepare, "document_number");
                // Stays null when the query returns no row, and that null is what invoke returns.
                result = null;
                // Only the first row that step() gives is mapped; any further rows are ignored.
                if (prepare.step()) {
                    long j2 = prepare.getLong(columnIndexOrThrow);
                    long j3 = prepare.getLong(columnIndexOrThrow2);
                    // parent_id may be NULL, which becomes a null Long here and not 0.
                    Long valueOf = prepare.isNull(columnIndexOrThrow3) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow3));
                    Tax.Status parseStatus = ((TaxEntity.StatusConverter) null).parseStatus(prepare.getString(columnIndexOrThrow4));
                    String string3 = prepare.getString(columnIndexOrThrow5);
                    // type and found_by_type are stored as integers and resolved to their enum
                    // values through each type's companion findByValue.
                    int i = (int) prepare.getLong(columnIndexOrThrow6);
                    Tax.Type.Companion.getClass();
                    Tax.Type findByValue = Tax.Type.Companion.findByValue(i);
                    String string4 = prepare.getString(columnIndexOrThrow7);
                    String string5 = prepare.getString(columnIndexOrThrow8);
                    int i2 = (int) prepare.getLong(columnIndexOrThrow9);
                    Tax.FoundByType.Companion.getClass();
                    Tax.FoundByType findByValue2 = Tax.FoundByType.Companion.findByValue(i2);
                    long j4 = prepare.getLong(columnIndexOrThrow10);
                    // year is nullable and read as text.
                    String string = prepare.isNull(columnIndexOrThrow11) ? null : prepare.getString(columnIndexOrThrow11);
                    // Flags are stored as integers and anything non-zero counts as true, so 2
                    // gives true and 0 gives false; is_partial_payment_available and
                    // is_paid_by_service are read the same way.
                    boolean z = ((int) prepare.getLong(columnIndexOrThrow12)) != 0;
                    String string6 = prepare.getString(columnIndexOrThrow13);
                    String completionDate = prepare.getString(columnIndexOrThrow14);
                    List parseTaxPayInfos = ((TaxEntity.TaxPayInfoListConverter) null).parseTaxPayInfos(prepare.getString(columnIndexOrThrow15));
                    // details holds text that TaxDetailsConverter.parseDetails turns into a list.
                    List parseDetails = TaxEntity.TaxDetailsConverter.parseDetails(prepare.getString(columnIndexOrThrow16));
                    boolean z2 = ((int) prepare.getLong(columnIndexOrThrow17)) != 0;
                    long j5 = prepare.getLong(columnIndexOrThrow18);
                    TaxPaymentFlow parsePaymentFlow = ((TaxEntity.PaymentFlowConverter) null).parsePaymentFlow(prepare.isNull(columnIndexOrThrow19) ? null : prepare.getString(columnIndexOrThrow19));
                    TaxPaymentDescription taxPaymentDescription = ((TaxEntity.PaymentDescriptionConverter) null).parsePaymentDescription(prepare.isNull(columnIndexOrThrow20) ? null : prepare.getString(columnIndexOrThrow20));
                    boolean z5 = ((int) prepare.getLong(columnIndexOrThrow21)) != 0;
                    String groupName = null;
                    // group_name stays null when the column is NULL.
                    if (!prepare.isNull(columnIndexOrThrow22)) {
                        groupName = prepare.getString(columnIndexOrThrow22);
                    }
                    // document_type and document_number become one TaxDocumentEntity, which is
                    // passed as a single constructor argument.
                    Tax.Document.Type documentType = TaxDocumentEntity.DocumentTypeParser.parse(prepare.getString(columnIndexOrThrow23));
                    String documentNumber = prepare.getString(columnIndexOrThrow24);
                    TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                    // The arguments must keep the order of the TaxEntity constructor: the document
                    // sits between the found-by type and the amount, and group_name comes last.
                    result = new TaxEntity(j2, j3, valueOf, parseStatus, string3, findByValue, string4, string5, findByValue2, document, j4, string, z, string6, completionDate, parseTaxPayInfos, parseDetails, z2, j5, parsePaymentFlow, taxPaymentDescription, z5, groupName);
                }
            } finally {
                // finally closes the statement whether a row was found, none was, or reading
                // failed.
                prepare.close();
            }
            return result;
        } catch (Throwable thrown) {
            // Function1.invoke declares no checked exceptions, so anything thrown reaches the
            // caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
