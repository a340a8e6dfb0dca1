/*
 * Loads every row of the taxes table into TaxEntity objects over a given SQLite connection. invoke
 * prepares the query, passes the statement to read, and closes it afterwards whether reading
 * succeeds or throws. read looks up each column index by name once, then steps through the rows.
 * Along the way it turns text columns into typed values with the TaxEntity converters, and integer
 * columns into booleans and type lookups.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxListReader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // getClass() throws NullPointerException at once if no connection is passed.
        connection.getClass();
        // SELECT * returns all columns, and read finds them by name, so the column order in the
        // table does not matter.
        SQLiteStatement statement = connection.prepare("SELECT * FROM taxes");
        try {
            return read(statement);
        } finally {
            statement.close();
        }
    }

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement statement) {
        // Each lookup throws if the result lacks that column. A table missing any of these 24
        // columns therefore fails before any row is read.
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
        // Rows are added in the order the statement returns them, and no ORDER BY is given. With
        // no rows the result is an empty list, not null.
        ArrayList arrayList = new ArrayList();
        while (statement.step()) {
            long id = statement.getLong(idColumn);
            long position = statement.getLong(positionColumn);
            // parent_id is nullable, so a NULL column becomes a null Long instead of 0. Only
            // parent_id, year, group_name, payment_flow and payment_description are checked for
            // NULL before they are read.
            Long parentId = statement.isNull(parentIdColumn) ? null : Long.valueOf(statement.getLong(parentIdColumn));
            // The status text becomes a Tax.Status through StatusConverter.
            Tax.Status status = TaxEntity.StatusConverter.INSTANCE.parseStatus(statement.getText(statusColumn));
            String ordinanceNumber = statement.getText(ordinanceNumberColumn);
            // type is stored as an integer and narrowed to int before findByValue maps it to a
            // Tax.Type. found_by_type below follows the same steps.
            int typeValue = (int) statement.getLong(typeColumn);
            // These Companion getClass() calls throw if the companion object is null before it is
            // used.
            ru.syredex.android.common.entities.Tax.Type.Companion.getClass();
            ru.syredex.android.common.entities.Tax.Type type = ru.syredex.android.common.entities.Tax.Type.Companion.findByValue(typeValue);
            String typeText = statement.getText(typeTextColumn);
            String fullName = statement.getText(fullNameColumn);
            int foundByTypeValue = (int) statement.getLong(foundByTypeColumn);
            ru.syredex.android.common.entities.Tax.FoundByType.Companion.getClass();
            ru.syredex.android.common.entities.Tax.FoundByType foundByType = ru.syredex.android.common.entities.Tax.FoundByType.Companion.findByValue(foundByTypeValue);
            long amount = statement.getLong(amountColumn);
            String year = statement.isNull(yearColumn) ? null : statement.getText(yearColumn);
            // Flags are stored as integers, so 0 reads as false and any other value, such as 1 or
            // -1, reads as true. The same rule applies to is_partial_payment_available and
            // is_paid_by_service.
            boolean isPenalties = ((int) statement.getLong(isPenaltiesColumn)) != 0;
            String fileUrl = statement.getText(fileUrlColumn);
            String executionCompletionDate = statement.getText(executionCompletionDateColumn);
            // The progress and details columns hold text that the converters parse into lists of
            // pay infos and detail items.
            List payInfos = TaxEntity.TaxPayInfoListConverter.INSTANCE.parseTaxPayInfos(statement.getText(progressColumn));
            List details = TaxEntity.TaxDetailsConverter.INSTANCE.parseDetails(statement.getText(detailsColumn));
            boolean partialPaymentAvailable = ((int) statement.getLong(partialPaymentAvailableColumn)) != 0;
            long minPartialPaymentAmount = statement.getLong(minPartialPaymentAmountColumn);
            // A NULL in payment_flow or payment_description is passed to its converter as null,
            // and the converter decides the result.
            TaxPaymentFlow paymentFlow = TaxEntity.PaymentFlowConverter.INSTANCE.parsePaymentFlow(statement.isNull(paymentFlowColumn) ? null : statement.getText(paymentFlowColumn));
            TaxPaymentDescription paymentDescription = TaxEntity.PaymentDescriptionConverter.INSTANCE.parsePaymentDescription(statement.isNull(paymentDescriptionColumn) ? null : statement.getText(paymentDescriptionColumn));
            boolean paidByService = ((int) statement.getLong(paidByServiceColumn)) != 0;
            String groupName = statement.isNull(groupNameColumn) ? null : statement.getText(groupNameColumn);
            // document_type and document_number are joined into one TaxDocumentEntity nested in
            // the TaxEntity. The arguments follow the TaxEntity constructor's order, not the
            // column order; for example, amount comes after the document.
            arrayList.add(new TaxEntity(id, position, parentId, status, ordinanceNumber, type, typeText, fullName, foundByType, new TaxDocumentEntity(TaxDocumentEntity.DocumentTypeParser.INSTANCE.parse(statement.getText(documentTypeColumn)), statement.getText(documentNumberColumn)), amount, year, isPenalties, fileUrl, executionCompletionDate, payInfos, details, partialPaymentAvailable, minPartialPaymentAmount, paymentFlow, paymentDescription, paidByService, groupName));
        }
        return arrayList;
    }
}
