package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

/**
 * Loads every tax whose status is notpaid or paid_partially, one TaxEntity per row. There is no
 * ORDER BY, so rows come in the order SQLite returns them.
 */
public final class TaxesQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement statement = connection.prepare("SELECT * FROM taxes WHERE (status = 'notpaid' OR status = 'paid_partially')");
            ArrayList list;
            try {
                // Columns are resolved by name once, before any row is read. A missing column
                // fails here, so renaming a column in the table also breaks this query.
                int idColumn = ColumnIndexResolver.requireColumnIndex(statement, "_id");
                int positionColumn = ColumnIndexResolver.requireColumnIndex(statement, "position");
                int parentIdColumn = ColumnIndexResolver.requireColumnIndex(statement, "parent_id");
                int statusColumn = ColumnIndexResolver.requireColumnIndex(statement, "status");
                int ordinanceNumberColumn = ColumnIndexResolver.requireColumnIndex(statement, "ordinance_number");
                int typeColumn = ColumnIndexResolver.requireColumnIndex(statement, "type");
                int typeTextColumn = ColumnIndexResolver.requireColumnIndex(statement, "type_text");
                int fullNameColumn = ColumnIndexResolver.requireColumnIndex(statement, "full_name");
                int foundByTypeColumn = ColumnIndexResolver.requireColumnIndex(statement, "found_by_type");
                int amountColumn = ColumnIndexResolver.requireColumnIndex(statement, "amount");
                int yearColumn = ColumnIndexResolver.requireColumnIndex(statement, "year");
                int isPenaltiesColumn = ColumnIndexResolver.requireColumnIndex(statement, "is_penalties");
                int fileUrlColumn = ColumnIndexResolver.requireColumnIndex(statement, "file_url");
                int executionCompletionDateColumn = ColumnIndexResolver.requireColumnIndex(statement, "execution_completion_date");
                int progressColumn = ColumnIndexResolver.requireColumnIndex(statement, "progress");
                int detailsColumn = ColumnIndexResolver.requireColumnIndex(statement, "details");
                int partialPaymentAvailableColumn = ColumnIndexResolver.requireColumnIndex(statement, "is_partial_payment_available");
                int minPartialPaymentAmountColumn = ColumnIndexResolver.requireColumnIndex(statement, "min_partial_payment_amount");
                int paymentFlowColumn = ColumnIndexResolver.requireColumnIndex(statement, "payment_flow");
                int paymentDescriptionColumn = ColumnIndexResolver.requireColumnIndex(statement, "payment_description");
                int paidByServiceColumn = ColumnIndexResolver.requireColumnIndex(statement, "is_paid_by_service");
                int groupNameColumn = ColumnIndexResolver.requireColumnIndex(statement, "group_name");
                int documentTypeColumn = ColumnIndexResolver.requireColumnIndex(statement, "document_type");
                int documentNumberColumn = ColumnIndexResolver.requireColumnIndex(statement, "document_number");
                // No matching rows gives an empty list, not null.
                list = new ArrayList<>();
                while (statement.step()) {
                    long id = statement.getLong(idColumn);
                    long position = statement.getLong(positionColumn);
                    String groupName = null;
                    // Nullable columns are checked with isNull first, so SQL NULL becomes null
                    // instead of 0. parent_id, year, payment_flow, payment_description and
                    // group_name are read this way.
                    Long parentId = statement.isNull(parentIdColumn) ? null : Long.valueOf(statement.getLong(parentIdColumn));
                    Tax.Status status = ((TaxEntity.StatusConverter) null).parseStatus(statement.getText(statusColumn));
                    String ordinanceNumber = statement.getText(ordinanceNumberColumn);
                    // The stored long is narrowed to int before the enum lookup. For example, 3 in
                    // the column looks up the Type with value 3.
                    int typeValue = (int) statement.getLong(typeColumn);
                    Tax.Type type = Tax.Type.Companion.findByValue(typeValue);
                    String typeText = statement.getText(typeTextColumn);
                    String fullName = statement.getText(fullNameColumn);
                    int foundByTypeValue = (int) statement.getLong(foundByTypeColumn);
                    Tax.FoundByType foundByType = Tax.FoundByType.Companion.findByValue(foundByTypeValue);
                    long amount = statement.getLong(amountColumn);
                    String year = statement.isNull(yearColumn) ? null : statement.getText(yearColumn);
                    // Flags are stored as integers: 0 is false and any other value is true, so 2
                    // also reads as true.
                    boolean isPenalties = (int) statement.getLong(isPenaltiesColumn) != 0;
                    String fileUrl = statement.getText(fileUrlColumn);
                    String executionCompletionDate = statement.getText(executionCompletionDateColumn);
                    List progress = ((TaxEntity.TaxPayInfoListConverter) null).parseTaxPayInfos(statement.getText(progressColumn));
                    List details = TaxEntity.TaxDetailsConverter.parseDetails(statement.getText(detailsColumn));
                    boolean partialPaymentAvailable = (int) statement.getLong(partialPaymentAvailableColumn) != 0;
                    long minPartialPaymentAmount = statement.getLong(minPartialPaymentAmountColumn);
                    TaxPaymentFlow paymentFlow = ((TaxEntity.PaymentFlowConverter) null).parsePaymentFlow(statement.isNull(paymentFlowColumn) ? null : statement.getText(paymentFlowColumn));
                    TaxPaymentDescription paymentDescription = ((TaxEntity.PaymentDescriptionConverter) null).parsePaymentDescription(statement.isNull(paymentDescriptionColumn) ? null : statement.getText(paymentDescriptionColumn));
                    boolean paidByService = (int) statement.getLong(paidByServiceColumn) != 0;
                    if (!statement.isNull(groupNameColumn)) {
                        groupName = statement.getText(groupNameColumn);
                    }
                    // Document type and number go into one nested TaxDocumentEntity instead of
                    // separate fields.
                    Tax.Document.Type documentType = TaxDocumentEntity.DocumentTypeParser.fromString(statement.getText(documentTypeColumn));
                    String documentNumber = statement.getText(documentNumberColumn);
                    TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                    // The argument order must match TaxEntity's parameters. Many neighbours share
                    // a type (long id, position and amount; several Strings), so a swap still
                    // compiles.
                    list.add(new TaxEntity(id, position, parentId, status, ordinanceNumber, type, typeText, fullName, foundByType, document, amount, year, isPenalties, fileUrl, executionCompletionDate, progress, details,
                            partialPaymentAvailable, minPartialPaymentAmount, paymentFlow, paymentDescription, paidByService, groupName));
                }
            } finally {
                // The statement is closed even if reading a row throws. The connection stays open;
                // it belongs to the caller.
                statement.close();
            }
            return list;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
