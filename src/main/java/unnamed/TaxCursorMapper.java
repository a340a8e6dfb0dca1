/*
 * Runs one query on the connection it is given and maps every result row to a TaxEntity. invoke
 * prepares the stored SQL, binds each argument as a long, resolves all column indexes by name
 * before stepping, then reads rows into a list; the statement is closed in every case. Nullable
 * columns are checked with isNull before reading, integer flags become booleans, and text columns
 * for status, progress, details, payment flow, payment description and document type go through
 * converters. Any throwable, checked or not, leaves invoke unchanged.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxCursorMapper implements Function1 {
    public final String sql;
    /**
     * Bound in order as positional parameters; each element is cast to Number, so any other
     * element type fails with ClassCastException.
     */
    public final List args;

    public TaxCursorMapper(String sql, List args, TaxDao dao) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DbConnection connection = (DbConnection) obj;
            DbStatement prepare = connection.prepare(this.sql);
            ArrayList list;
            try {
                Iterator iterator = this.args.iterator();
                // Bind positions are 1-based, so args [7, 42] bind 7 to the first placeholder and
                // 42 to the second.
                int argIndex = 1;
                while (iterator.hasNext()) {
                    prepare.bindLong(argIndex, ((Number) iterator.next()).longValue());
                    argIndex++;
                }
                // Indexes are looked up once per query, not once per row; a column absent from the
                // result makes this throw before any row is read.
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "position");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "parent_id");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ordinance_number");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type_text");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "full_name");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "found_by_type");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "amount");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "year");
                int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_penalties");
                int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "file_url");
                int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "execution_completion_date");
                int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "progress");
                int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "details");
                int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_partial_payment_available");
                int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "min_partial_payment_amount");
                int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payment_flow");
                int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payment_description");
                int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_paid_by_service");
                int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "group_name");
                int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "document_type");
                int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "document_number");
                list = new ArrayList();
                // step returns false once rows run out, so an empty result gives an empty list.
                while (prepare.step()) {
                    long rowId = prepare.getLong(columnIndexOrThrow);
                    long position = prepare.getLong(columnIndexOrThrow2);
                    String groupName = null;
                    // parent_id, year, payment_flow, payment_description and group_name are read
                    // behind an isNull check and become null; the other columns are read directly.
                    Long parentId = prepare.isNull(columnIndexOrThrow3) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow3));
                    Tax.Status status = TaxEntity.StatusConverter.toStatus(prepare.getString(columnIndexOrThrow4));
                    String ordinanceNumber = prepare.getString(columnIndexOrThrow5);
                    // type and found_by_type are stored as integers, narrowed to int and mapped
                    // through findByValue.
                    int typeValue = (int) prepare.getLong(columnIndexOrThrow6);
                    Tax.Type type = Tax.Type.Companion.findByValue(typeValue);
                    String typeText = prepare.getString(columnIndexOrThrow7);
                    String fullName = prepare.getString(columnIndexOrThrow8);
                    int foundByTypeValue = (int) prepare.getLong(columnIndexOrThrow9);
                    Tax.FoundByType foundByType = Tax.FoundByType.Companion.findByValue(foundByTypeValue);
                    long amount = prepare.getLong(columnIndexOrThrow10);
                    String year = prepare.isNull(columnIndexOrThrow11) ? null : prepare.getString(columnIndexOrThrow11);
                    // Integer flags become booleans: 0 is false, and any other value, such as 1 or
                    // 2, is true.
                    boolean isPenalties = ((int) prepare.getLong(columnIndexOrThrow12)) != 0;
                    String fileUrl = prepare.getString(columnIndexOrThrow13);
                    String executionCompletionDate = prepare.getString(columnIndexOrThrow14);
                    // progress and details are stored as text and parsed into lists here.
                    List parseTaxPayInfos = TaxEntity.ProgressConverter.parseTaxPayInfos(prepare.getString(columnIndexOrThrow15));
                    List parseDetails = TaxEntity.DetailsConverter.parseDetails(prepare.getString(columnIndexOrThrow16));
                    boolean isPartialPaymentAvailable = ((int) prepare.getLong(columnIndexOrThrow17)) != 0;
                    long minPartialPaymentAmount = prepare.getLong(columnIndexOrThrow18);
                    // The converter receives null when the column is NULL.
                    TaxPaymentFlow parsePaymentFlow = TaxEntity.PaymentFlowConverter.parsePaymentFlow(prepare.isNull(columnIndexOrThrow19) ? null : prepare.getString(columnIndexOrThrow19));
                    TaxPaymentDescription parsePaymentDescription = TaxEntity.PaymentDescriptionConverter.parsePaymentDescription(prepare.isNull(columnIndexOrThrow20) ? null : prepare.getString(columnIndexOrThrow20));
                    boolean isPaidByService = ((int) prepare.getLong(columnIndexOrThrow21)) != 0;
                    if (!prepare.isNull(columnIndexOrThrow22)) {
                        groupName = prepare.getString(columnIndexOrThrow22);
                    }
                    Tax.Document.Type documentType = TaxDocumentEntity.TypeParser.fromString(prepare.getString(columnIndexOrThrow23));
                    String documentNumber = prepare.getString(columnIndexOrThrow24);
                    // The two document columns form one nested object, which is passed to the
                    // TaxEntity constructor right after foundByType.
                    TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                    list.add(new TaxEntity(rowId, position, parentId, status, ordinanceNumber, type, typeText, fullName, foundByType, document, amount, year, isPenalties, fileUrl, executionCompletionDate, parseTaxPayInfos, parseDetails,
                            isPartialPaymentAvailable, minPartialPaymentAmount, parsePaymentFlow, parsePaymentDescription, isPaidByService, groupName));
                }
            } finally {
                // Closing in finally releases the statement even when a converter or constructor
                // throws mid-row; the partly built list is then dropped.
                prepare.close();
            }
            return list;
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException so this line can use throw and
            // end the branch for the compiler; the method actually throws the original throwable,
            // so checked database exceptions reach the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at run time and the original
        // object is thrown.
        throw (T) throwable;
    }
}
