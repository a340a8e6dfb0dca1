/*
 * One-argument function that does one of two jobs, chosen by kind, which depends on the
 * constructor used. With kind 1 it takes a database connection and prepares the SQL string passed
 * in. It then binds each tax id as a long parameter, reads every row into a TaxEntity with its
 * TaxDocumentEntity, and returns the list, closing the statement even on failure. With kind 0 it
 * takes a BasePresenter.LaunchConfig and fills in its defaults. It then sets a
 * ShowCarSelectionAction as the finish action and a DisableErrorHandler as the error handler,
 * clearing dismissOnError and defaultOnError. Any throwable is rethrown as is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

public final class TaxLoadFunction implements Function1 {
    /**
     * 0 selects the launch config setup and 1 the query; it decides how invoke reads argument,
     * taxIds and its input.
     */
    public final int kind;
    /**
     * Either the DisableNotificationsPresenter (kind 0) or the SQL text (kind 1).
     */
    public final Object argument;
    /**
     * Tax ids: kind 1 binds them in order as query parameters, and kind 0 passes them to the
     * finish action.
     */
    public final List taxIds;

    /**
     * Sets kind 0, so invoke expects a LaunchConfig.
     */
    public TaxLoadFunction(DisableNotificationsPresenter globalErrorPresenter8, List<Long> list5) {
        this.kind = 0;
        this.argument = globalErrorPresenter8;
        this.taxIds = list5;
    }

    /**
     * Sets kind 1, so invoke treats argument as SQL and its input as a connection.
     */
    public TaxLoadFunction(String string, List<Long> list2, TaxQueries taxQueries3) {
        this.kind = 1;
        this.argument = string;
        this.taxIds = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // default covers kind 1, the query, and case 0 is the config setup.
                default: {
                    String sql = (String) this.argument;
                    rx9 connection = (rx9) obj;
                    // The statement is prepared before the inner try, so the finally close only
                    // runs once preparation has succeeded.
                    ey9 statement = connection.E1(sql);
                    ArrayList list;
                    try {
                        Iterator iterator = this.taxIds.iterator();
                        // SQL parameters are 1-based: ids [7, 9] bind 7 to index 1 and 9 to index
                        // 2, so the SQL's placeholders must line up with the list order.
                        int argIndex = 1;
                        while (iterator.hasNext()) {
                            statement.c(argIndex, ((Number) iterator.next()).longValue());
                            argIndex++;
                        }
                        // Column positions are looked up once by name before the row loop, so the
                        // loop reads by index and the result columns may come in any order.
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
                        list = new ArrayList<>();
                        // w1 advances to the next row. Each row yields one TaxEntity in result
                        // order, and a query with no rows gives an empty list.
                        while (statement.w1()) {
                            long id = statement.getLong(idIndex);
                            long position = statement.getLong(positionIndex);
                            // parent_id, year, payment_flow, payment_description and group_name
                            // are checked with isNull, so a NULL there becomes Java null; the
                            // other columns are read directly.
                            Long parentId = statement.isNull(parentIdIndex) ? null : Long.valueOf(statement.getLong(parentIdIndex));
                            Tax.Status status = ((TaxEntity.StatusConverter) null).parseStatus(statement.M0(statusIndex));
                            String ordinanceNumber = statement.M0(ordinanceNumberIndex);
                            // Type fields are stored as integers and mapped back with findByValue.
                            int typeValue = (int) statement.getLong(typeIndex);
                            Tax.Type type = Tax.Type.TaxTypeCompanion.findByValue(typeValue);
                            String typeText = statement.M0(typeTextIndex);
                            String fullName = statement.M0(fullNameIndex);
                            int foundByTypeValue = (int) statement.getLong(foundByTypeIndex);
                            Tax.FoundByType foundByType = Tax.FoundByType.FoundByTypeCompanion.findByValue(foundByTypeValue);
                            long amount = statement.getLong(amountIndex);
                            String year = statement.isNull(yearIndex) ? null : statement.M0(yearIndex);
                            // Flags are stored as integers, and any non-zero value reads as true:
                            // 2 gives true and 0 gives false.
                            boolean isPenalties = (int) statement.getLong(isPenaltiesIndex) != 0;
                            String fileUrl = statement.M0(fileUrlIndex);
                            String executionCompletionDate = statement.M0(executionCompletionDateIndex);
                            List progress = ((TaxEntity.TaxPayInfoListConverter) null).parseTaxPayInfos(statement.M0(progressIndex));
                            List details = TaxEntity.TaxDetailsConverter.parseDetails(statement.M0(detailsIndex));
                            boolean isPartialPaymentAvailable = (int) statement.getLong(isPartialPaymentAvailableIndex) != 0;
                            long minPartialPaymentAmount = statement.getLong(minPartialPaymentAmountIndex);
                            TaxPaymentFlow paymentFlow = ((TaxEntity.PaymentFlowConverter) null).parsePaymentFlow(
                                    statement.isNull(paymentFlowIndex) ? null : statement.M0(paymentFlowIndex));
                            TaxPaymentDescription paymentDescription = ((TaxEntity.PaymentDescriptionConverter) null)
                                    .parsePaymentDescription(statement.isNull(paymentDescriptionIndex) ? null : statement.M0(paymentDescriptionIndex));
                            boolean isPaidByService = (int) statement.getLong(isPaidByServiceIndex) != 0;
                            String groupName = statement.isNull(groupNameIndex) ? null : statement.M0(groupNameIndex);
                            Tax.Document.Type documentType = TaxDocumentEntity.DocumentTypeParser.fromString(statement.M0(documentTypeIndex));
                            String documentNumber = statement.M0(documentNumberIndex);
                            // The two document columns are combined into one TaxDocumentEntity,
                            // which is passed inside the TaxEntity.
                            TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                            list.add(new TaxEntity(id, position, parentId, status, ordinanceNumber, type, typeText, fullName,
                                    foundByType, document, amount, year, isPenalties, fileUrl, executionCompletionDate,
                                    progress, details, isPartialPaymentAvailable, minPartialPaymentAmount, paymentFlow,
                                    paymentDescription, isPaidByService, groupName));
                        }
                    } finally {
                        // Releases the statement whether the loop ends normally or a read throws.
                        statement.close();
                    }
                    return list;
                }
                case 0: {
                    DisableNotificationsPresenter presenter = (DisableNotificationsPresenter) this.argument;
                    BasePresenter.LaunchConfig config = (BasePresenter.LaunchConfig) obj;
                    // Defaults are applied first, so the fields set below override them.
                    BasePresenter.LaunchConfig.applyDefaults(config, null, 2);
                    ShowCarSelectionAction finishAction = new ShowCarSelectionAction(presenter, this.taxIds);
                    // Errors neither dismiss nor take the default path; the DisableErrorHandler
                    // set below receives them instead.
                    config.dismissOnError = false;
                    config.onFinish = finishAction;
                    DisableErrorHandler errorHandler = new DisableErrorHandler(presenter);
                    config.defaultOnError = false;
                    config.onError = errorHandler;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every failure from either branch leaves invoke through here, so callers see exactly
            // the exception raised inside.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unchanged; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
