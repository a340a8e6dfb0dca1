/*
 * Loads every tax whose status is notpaid or paid_partially from the taxes table and maps each row
 * to a TaxEntity. It takes an open SQLiteConnection, prepares the query and resolves every column
 * index by name once. It then steps through the rows, converting text columns with the TaxEntity
 * and TaxDocumentEntity converters. The statement is closed in a finally block in every case,
 * while the connection stays with the caller. Any throwable, checked or not, leaves unchanged
 * through rethrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxesQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            // No ORDER BY is given, so the list follows the order in which SQLite returns the
            // rows; the position column is read but not used for ordering here.
            SQLiteStatement statement = connection.prepare("SELECT * FROM taxes WHERE (status = 'notpaid' OR status = 'paid_partially')");
            ArrayList list;
            try {
                // Indexes are looked up by name, so the column order of SELECT * does not matter.
                // A missing column throws before any row is read, and the finally block still
                // closes the statement.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                int parentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
                int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                int ordinanceNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ordinance_number");
                int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int typeTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type_text");
                int fullNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "full_name");
                int foundByTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "found_by_type");
                int amountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
                int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                int isPenaltiesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_penalties");
                int fileUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_url");
                int executionCompletionDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "execution_completion_date");
                int progressColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
                int detailsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "details");
                int partialPaymentAvailableColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_partial_payment_available");
                int minPartialPaymentAmountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_partial_payment_amount");
                int paymentFlowColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payment_flow");
                int paymentDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payment_description");
                int paidByServiceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_paid_by_service");
                int groupNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group_name");
                int documentTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_type");
                int documentNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_number");
                // A query that matches no rows returns an empty list, never null.
                list = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idColumn);
                    long position = statement.getLong(positionColumn);
                    // groupName stays null unless the group_name column holds a value; it is set
                    // further down.
                    String groupName = null;
                    // Nullable columns are tested with isNull first, so NULL becomes a Java null
                    // rather than a number or text.
                    Long parentId = statement.isNull(parentIdColumn) ? null : Long.valueOf(statement.getLong(parentIdColumn));
                    Tax.Status status = TaxEntity.StatusConverter.INSTANCE.parseStatus(statement.getText(statusColumn));
                    String ordinanceNumber = statement.getText(ordinanceNumberColumn);
                    // Enum-like columns are stored as integers, narrowed to int and resolved with
                    // findByValue. A stored 3 is looked up as 3, but a value beyond the int range
                    // would wrap before the lookup.
                    int typeValue = (int) statement.getLong(typeColumn);
                    Tax.Type type = Tax.Type.Companion.findByValue(typeValue);
                    String typeText = statement.getText(typeTextColumn);
                    String fullName = statement.getText(fullNameColumn);
                    int foundByTypeValue = (int) statement.getLong(foundByTypeColumn);
                    Tax.FoundByType foundByType = Tax.FoundByType.Companion.findByValue(foundByTypeValue);
                    long amount = statement.getLong(amountColumn);
                    String year = statement.isNull(yearColumn) ? null : statement.getText(yearColumn);
                    // Booleans are stored as integers, and any non-zero value reads as true. A
                    // stored 1 gives true and 0 gives false, while 4294967296 narrows to int 0 and
                    // reads false.
                    boolean isPenalties = (int) statement.getLong(isPenaltiesColumn) != 0;
                    String fileUrl = statement.getText(fileUrlColumn);
                    String executionCompletionDate = statement.getText(executionCompletionDateColumn);
                    // progress and details are stored as text and expanded into lists by their
                    // converters for every row.
                    List progress = TaxEntity.TaxPayInfoListConverter.INSTANCE.parseTaxPayInfos(statement.getText(progressColumn));
                    List details = TaxEntity.TaxDetailsConverter.INSTANCE.parseDetails(statement.getText(detailsColumn));
                    boolean partialPaymentAvailable = (int) statement.getLong(partialPaymentAvailableColumn) != 0;
                    long minPartialPaymentAmount = statement.getLong(minPartialPaymentAmountColumn);
                    // For payment_flow and payment_description, the converter receives null when
                    // the column is NULL and the text otherwise.
                    TaxPaymentFlow paymentFlow = TaxEntity.PaymentFlowConverter.INSTANCE.parsePaymentFlow(statement.isNull(paymentFlowColumn) ? null : statement.getText(paymentFlowColumn));
                    TaxPaymentDescription paymentDescription = TaxEntity.PaymentDescriptionConverter.INSTANCE.parsePaymentDescription(statement.isNull(paymentDescriptionColumn) ? null : statement.getText(paymentDescriptionColumn));
                    boolean paidByService = (int) statement.getLong(paidByServiceColumn) != 0;
                    if (!statement.isNull(groupNameColumn)) {
                        groupName = statement.getText(groupNameColumn);
                    }
                    // document_type and document_number are flat columns combined into one nested
                    // TaxDocumentEntity per row.
                    Tax.Document.Type documentType = TaxDocumentEntity.DocumentTypeParser.INSTANCE.parse(statement.getText(documentTypeColumn));
                    String documentNumber = statement.getText(documentNumberColumn);
                    TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                    // Arguments are positional and must follow the TaxEntity constructor order,
                    // which differs from the order the columns are read in. Many arguments share a
                    // type, such as the long id, position, amount and minimum partial amount, so a
                    // swap would still compile and assign values silently to the wrong fields.
                    list.add(new TaxEntity(id, position, parentId, status, ordinanceNumber, type, typeText, fullName, foundByType, document, amount, year, isPenalties, fileUrl, executionCompletionDate, progress, details,
                            partialPaymentAvailable, minPartialPaymentAmount, paymentFlow, paymentDescription, paidByService, groupName));
                }
            } finally {
                // This runs after the last row or after any exception inside the loop, so the
                // statement is closed before the call ends.
                statement.close();
            }
            return list;
        } catch (Throwable t) {
            // Every throwable, checked ones included, is rethrown as is rather than wrapped, so
            // callers see the original type.
            throw rethrow(t);
        }
    }

    /**
     * The generic throws clause lets a checked exception escape without being declared. The
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
