/*
 * Query run on a database connection that loads every tax for one document type and number whose
 * status is 'notpaid' or 'paid_partially', mapping each row to a TaxEntity. It prepares the
 * statement, binds both parameters, and resolves column indexes by name once. It then walks the
 * rows through the entity converters and closes the statement in a finally block. Any throwable,
 * checked or not, leaves through a generic rethrow helper unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxesByDocumentQuery implements Function1 {
    public final String documentType;
    public final String documentNumber;

    public TaxesByDocumentQuery(String documentType, String documentNumber, TaxDao dao) {
        this.documentType = documentType;
        this.documentNumber = documentNumber;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String documentType = this.documentType;
            String documentNumber = this.documentNumber;
            rx9 connection = (rx9) o;
            // Throws NullPointerException for a null connection before any SQL is prepared.
            connection.getClass();
            String sql = "SELECT * FROM taxes WHERE document_type = ? AND document_number = ? AND (status = 'notpaid' OR status = 'paid_partially')";
            ey9 statement = connection.E1(sql);
            ArrayList<TaxEntity> list;
            try {
                // Indexes 1 and 2 match the two placeholders in order: document type first, then
                // number.
                statement.g0(1, documentType);
                statement.g0(2, documentNumber);
                // Indexes are resolved from column names once, before the loop, so row reading
                // does not depend on the column order of SELECT *.
                int idIndex = fy9.d(statement, "_id");
                int positionIndex = fy9.d(statement, "position");
                int parentIdIndex = fy9.d(statement, "parent_id");
                int statusIndex = fy9.d(statement, "status");
                int ordinanceNumberIndex = fy9.d(statement, "ordinance_number");
                int typeIndex = fy9.d(statement, "type");
                int typeTextIndex = fy9.d(statement, "type_text");
                int fullNameIndex = fy9.d(statement, "full_name");
                int foundByTypeIndex = fy9.d(statement, "found_by_type");
                int amountIndex = fy9.d(statement, "amount");
                int yearIndex = fy9.d(statement, "year");
                int isPenaltiesIndex = fy9.d(statement, "is_penalties");
                int fileUrlIndex = fy9.d(statement, "file_url");
                int executionCompletionDateIndex = fy9.d(statement, "execution_completion_date");
                int progressIndex = fy9.d(statement, "progress");
                int detailsIndex = fy9.d(statement, "details");
                int isPartialPaymentAvailableIndex = fy9.d(statement, "is_partial_payment_available");
                int minPartialPaymentAmountIndex = fy9.d(statement, "min_partial_payment_amount");
                int paymentFlowIndex = fy9.d(statement, "payment_flow");
                int paymentDescriptionIndex = fy9.d(statement, "payment_description");
                int isPaidByServiceIndex = fy9.d(statement, "is_paid_by_service");
                int groupNameIndex = fy9.d(statement, "group_name");
                int documentTypeIndex = fy9.d(statement, "document_type");
                int documentNumberIndex = fy9.d(statement, "document_number");
                // Created only after all lookups succeed. An empty result returns an empty list,
                // not null.
                list = new ArrayList<>();

                while (statement.w1()) {
                    long id = statement.getLong(idIndex);
                    long position = statement.getLong(positionIndex);
                    String groupName = null;
                    // Only parent_id, year, payment_flow, payment_description and group_name are
                    // checked with isNull; every other column is read directly.
                    Long parentId = statement.isNull(parentIdIndex) ? null : Long.valueOf(statement.getLong(parentIdIndex));
                    Tax.Status status = ((TaxEntity.StatusConverter) null).parseStatus(statement.M0(statusIndex));
                    String ordinanceNumber = statement.M0(ordinanceNumberIndex);
                    // Integer columns are read as long and narrowed to int before each enum lookup
                    // by value.
                    int typeValue = (int) statement.getLong(typeIndex);
                    Tax.Type type = Tax.Type.Companion.findByValue(typeValue);
                    String typeText = statement.M0(typeTextIndex);
                    String fullName = statement.M0(fullNameIndex);
                    int foundByTypeValue = (int) statement.getLong(foundByTypeIndex);
                    Tax.FoundByType foundByType = Tax.FoundByType.Companion.findByValue(foundByTypeValue);
                    long amount = statement.getLong(amountIndex);
                    String year = statement.isNull(yearIndex) ? null : statement.M0(yearIndex);
                    // Booleans are stored as integers and narrowed to int before the non-zero
                    // test. So 1 gives true, but 4294967296 narrows to 0 and gives false.
                    boolean isPenalties = (int) statement.getLong(isPenaltiesIndex) != 0;
                    String fileUrl = statement.M0(fileUrlIndex);
                    String executionCompletionDate = statement.M0(executionCompletionDateIndex);
                    List progress = ((TaxEntity.TaxPayInfoListConverter) null).parseTaxPayInfos(statement.M0(progressIndex));
                    List details = TaxEntity.TaxDetailsConverter.parseDetails(statement.M0(detailsIndex));
                    boolean isPartialPaymentAvailable = (int) statement.getLong(isPartialPaymentAvailableIndex) != 0;
                    long minPartialPaymentAmount = statement.getLong(minPartialPaymentAmountIndex);
                    TaxPaymentFlow paymentFlow = ((TaxEntity.PaymentFlowConverter) null).parsePaymentFlow(
                            statement.isNull(paymentFlowIndex) ? null : statement.M0(paymentFlowIndex));
                    TaxPaymentDescription paymentDescription = ((TaxEntity.PaymentDescriptionConverter) null).parsePaymentDescription(
                            statement.isNull(paymentDescriptionIndex) ? null : statement.M0(paymentDescriptionIndex));
                    boolean isPaidByService = (int) statement.getLong(isPaidByServiceIndex) != 0;
                    if (!statement.isNull(groupNameIndex)) {
                        groupName = statement.M0(groupNameIndex);
                    }

                    // Document type and number are read back from each row rather than reused from
                    // the query arguments.
                    Tax.Document.Type documentTypeValue = TaxDocumentEntity.DocumentTypeParser.fromString(statement.M0(documentTypeIndex));
                    String documentNumberValue = statement.M0(documentNumberIndex);
                    TaxDocumentEntity document = new TaxDocumentEntity(documentTypeValue, documentNumberValue);
                    list.add(new TaxEntity(id, position, parentId, status, ordinanceNumber, type, typeText, fullName, foundByType, document,
                            amount, year, isPenalties, fileUrl, executionCompletionDate, progress, details, isPartialPaymentAvailable,
                            minPartialPaymentAmount, paymentFlow, paymentDescription, isPaidByService, groupName));
                }
            } finally {
                // Closed whether mapping finishes or throws, so a converter failure does not leave
                // the statement open.
                statement.close();
            }
            // Row order is whatever the database returns, since the SQL has no ORDER BY.
            return list;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. The throw only ends this path for Java's flow
            // analysis, while the original throwable propagates.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as is, without
        // being wrapped.
        throw (T) thrown;
    }
}
