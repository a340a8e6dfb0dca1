/*
 * Loads every row of the orders table as a FullOrderEntity that pairs the order with its linked
 * fine. The statement is stepped twice. The first pass collects each non-null fine_id into a
 * LongKeyedMap. Then the statement is reset and orderDao.readFines fills that map over the same
 * connection. The second pass builds an OrderEntity per row and looks up its fine in the filled
 * map. The statement is closed on every path, and any throwable escapes unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.Person;

public final class OrderLoader2 implements Function1 {
    /**
     * Used only for readFines. All reading goes through the connection passed to invoke, not a
     * connection this object opens.
     */
    public final OrderDao repository;

    public OrderLoader2(OrderDao repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            OrderDao orderDao = this.repository;
            DatabaseConnection databaseConnection;
            String query;
            SqliteStatement statement;
            // The argument must be a DatabaseConnection. getClass makes a null argument fail with
            // NullPointerException before any query is compiled.
            databaseConnection = (DatabaseConnection)connection;
            databaseConnection.getClass();
            query = "SELECT * FROM orders";
            statement = databaseConnection.compileStatement(query);
            ArrayList data;
            try {
                // Every column index is resolved by name once, before any row is read. The index
                // variables are positions only. The quoted column name in each call decides which
                // value that position supplies later.
                int idState = ColumnIndexResolver.requireColumnIndex(statement, "_id");
                int amountState = ColumnIndexResolver.requireColumnIndex(statement, "amount");
                int amountToPayState = ColumnIndexResolver.requireColumnIndex(statement, "amount_to_pay");
                int accrualOrderState = ColumnIndexResolver.requireColumnIndex(statement, "accrual_original_amount");
                int fineIdState = ColumnIndexResolver.requireColumnIndex(statement, "number");
                int fineNumberState = ColumnIndexResolver.requireColumnIndex(statement, "sts");
                int carStsState = ColumnIndexResolver.requireColumnIndex(statement, "license");
                int licenseState = ColumnIndexResolver.requireColumnIndex(statement, "inn");
                int driveNumberState = ColumnIndexResolver.requireColumnIndex(statement, "date");
                int fineDatestate = ColumnIndexResolver.requireColumnIndex(statement, "uin");
                int orderState = ColumnIndexResolver.requireColumnIndex(statement, "description");
                int typeDescriptionState = ColumnIndexResolver.requireColumnIndex(statement, "department_name");
                int licenseFirstLetterState = ColumnIndexResolver.requireColumnIndex(statement, "department_phone");
                int licenseLastLetterState = ColumnIndexResolver.requireColumnIndex(statement, "status");
                int bankAccountStatusState = ColumnIndexResolver.requireColumnIndex(statement, "img_url");
                int urlState = ColumnIndexResolver.requireColumnIndex(statement, "file_url");
                int documentState = ColumnIndexResolver.requireColumnIndex(statement, "entity_name");
                int departmentNameState = ColumnIndexResolver.requireColumnIndex(statement, "progress");
                int statusesState = ColumnIndexResolver.requireColumnIndex(statement, "closed_by_user");
                int autoPayedState = ColumnIndexResolver.requireColumnIndex(statement, "deleted_by_user");
                int autoPAyErrorState = ColumnIndexResolver.requireColumnIndex(statement, "deleted_date");
                int isPayedState = ColumnIndexResolver.requireColumnIndex(statement, "sts_id");
                int paymentStatus = ColumnIndexResolver.requireColumnIndex(statement, "license_id");
                int typeDocumentState = ColumnIndexResolver.requireColumnIndex(statement, "inn_id");
                int driverFineIdState = ColumnIndexResolver.requireColumnIndex(statement, "is_new_order");
                int isDeletedFromDatabase = ColumnIndexResolver.requireColumnIndex(statement, "creation_date");
                int isFromUser = ColumnIndexResolver.requireColumnIndex(statement, "created_time");
                int fineDate = ColumnIndexResolver.requireColumnIndex(statement, "paid_another_where");
                int innIdState = ColumnIndexResolver.requireColumnIndex(statement, "fine_id");
                int essensianceState = ColumnIndexResolver.requireColumnIndex(statement, "tax_id");
                int paymentStatusState = ColumnIndexResolver.requireColumnIndex(statement, "name");
                int paymentDateState = ColumnIndexResolver.requireColumnIndex(statement, "surname");
                int uuidState = ColumnIndexResolver.requireColumnIndex(statement, "patronymic");
                // Each non-null fine_id seen in the first pass becomes a key with a null
                // placeholder value, which readFines is expected to replace.
                LongKeyedMap<FineEntity> fines = new LongKeyedMap<>(null);
                // The first pass reads only the fine_id column, so it costs one value per row.
                while (statement.step()) {
                    Long idToRead;
                    if (statement.isNull(innIdState)) {
                        idToRead = null;
                    } else {
                        idToRead = statement.getLong(innIdState);
                    }
                    if (idToRead != null) {
                        fines.put(idToRead, null);
                    }
                }
                // Rewinds the statement so the second loop starts again from the first row. Both
                // loops depend on walking the same result rows.
                statement.reset();
                // Must run between the two passes, because the second loop looks up fines in this
                // map while it builds entities.
                orderDao.readFines(databaseConnection, fines);
                data = new ArrayList();
                while (statement.step()) {
                    boolean isPaid;
                    boolean isDeleted;
                    String inn;
                    Person personEntity;
                    FineEntity fineEntity;

                    // Columns read directly are treated as always present. Nullable columns are
                    // tested with isNull first, so SQL NULL becomes a Java null rather than
                    // whatever getLong or getString would return.
                    long id = statement.getLong(idState);
                    long longAmount = statement.getLong(amountState);
                    long amountToPayLong = statement.getLong(amountToPayState);
                    long originalAccrualAmount = statement.getLong(accrualOrderState);
                    String number = statement.getString(fineIdState);

                    String sts = statement.isNull(fineNumberState) ? null : statement.getString(fineNumberState);
                    String license = statement.isNull(carStsState) ? null : statement.getString(carStsState);
                    inn = statement.isNull(licenseState) ? null : statement.getString(licenseState);
                    long uin = statement.getLong(driveNumberState);
                    String date = statement.getString(fineDatestate);
                    String description = statement.getString(orderState);
                    String departmentName = statement.getString(typeDescriptionState);
                    String departmentPhone = statement.getString(licenseFirstLetterState);
                    String bankAccountStatus = statement.getString(licenseLastLetterState);
                    String documentImage = statement.isNull(bankAccountStatusState) ? null : statement.getString(bankAccountStatusState);
                    String uuid = statement.isNull(urlState) ? null : statement.getString(urlState);
                    String type = statement.getString(documentState);
                    String documentNumberFromStatuses = statement.getString(departmentNameState);
                    // The text of the progress column is parsed by PayStatusCache.readPayStatuses
                    // into the status list that OrderEntity receives.
                    List statusesFromString = PayStatusCache.readPayStatuses(documentNumberFromStatuses);
                    // Integer flag columns become booleans by comparing with zero. A value of 0
                    // gives false, and any other value, for example 1 or -1, gives true.
                    int isPaid1 = (int) statement.getLong(statusesState);
                    if (isPaid1 != 0) {
                        isPaid = true;
                    } else {
                        isPaid = false;
                    }
                    int isDeleted1 = (int) statement.getLong(autoPayedState);
                    if (isDeleted1 != 0) {
                        isDeleted = true;
                    } else {
                        isDeleted = false;
                    }
                    Long longDate = statement.isNull(autoPAyErrorState) ? null : Long.valueOf(statement.getLong(autoPAyErrorState));
                    Long longId = statement.isNull(isPayedState) ? null : Long.valueOf(statement.getLong(isPayedState));
                    Long longLicense = statement.isNull(paymentStatus) ? null : Long.valueOf(statement.getLong(paymentStatus));
                    Long longInn;
                    if (statement.isNull(typeDocumentState)) {
                        longInn = null;
                    } else {
                        longInn = statement.getLong(typeDocumentState);
                    }
                    // is_new_order stays an int here and becomes a boolean only inside the
                    // constructor call, by the same non-zero rule.
                    int integerDriver = (int) statement.getLong(driverFineIdState);
                    Long longIsFromUser = statement.isNull(isDeletedFromDatabase) ? null : Long.valueOf(statement.getLong(isDeletedFromDatabase));
                    Long longFineDate;
                    if (statement.isNull(isFromUser)) {
                        longFineDate = null;
                    } else {
                        longFineDate = statement.getLong(isFromUser);
                    }
                    // paid_another_where uses the zero test too. The flag starts false and turns
                    // true on any non-zero value.
                    boolean isFromUser2 = false;
                    int isCreated = (int) statement.getLong(fineDate);
                    if (isCreated != 0) {
                        isFromUser2 = true;
                    }
                    String isFromSmsParsing = statement.getString(paymentStatusState);
                    String isFromSms = statement.getString(paymentDateState);
                    String isPaidFromService = statement.getString(uuidState);
                    // name, surname and patronymic are read without a null check and grouped into
                    // a Person, which the entity receives as one argument.
                    personEntity = new Person(isFromSmsParsing, isFromSms, isPaidFromService);
                    // Arguments are positional and must follow the OrderEntity constructor's
                    // order. Adding or moving a column means changing both the index lookup above
                    // and this call.
                    OrderEntity orderEntity = new OrderEntity(id, longAmount, amountToPayLong, originalAccrualAmount, number, sts, license, inn, uin, date, description, departmentName, departmentPhone, bankAccountStatus, documentImage, uuid, type, statusesFromString, isPaid, personEntity, isDeleted, longDate, longId, longLicense, longInn, integerDriver != 0, longIsFromUser, longFineDate, isFromUser2);
                    // fine_id and tax_id are not constructor arguments. They are assigned
                    // afterwards to linkedId and linkedDate, and each is null when its column is
                    // NULL.
                    if (statement.isNull(innIdState)) {
                        orderEntity.linkedId = null;
                    } else {
                        orderEntity.linkedId = statement.getLong(innIdState);
                    }
                    if (statement.isNull(essensianceState)) {
                        orderEntity.linkedDate = null;
                    } else {
                        orderEntity.linkedDate = statement.getLong(essensianceState);
                    }
                    Long fineId;
                    // fine_id is read again as the lookup key. A NULL fine id gives a
                    // FullOrderEntity whose fine is null, without touching the map.
                    if (statement.isNull(innIdState)) {
                        fineId = null;
                    } else {
                        fineId = statement.getLong(innIdState);
                    }
                    if (fineId == null) {
                        fineEntity = null;
                    } else {
                        fineEntity = fines.get(fineId.longValue());
                    }
                    // Each row adds exactly one entry, so the returned list has one element per
                    // table row, in the order the statement returns them.
                    data.add(new FullOrderEntity(orderEntity, fineEntity));
                }
            } finally {
                // Runs whether the reading succeeds or throws, so the compiled statement is
                // released on every path, including when readFines fails.
                statement.close();
            }
            return data;
        } catch (Throwable thrown) {
            // Callers see the original exception from compileStatement, the column lookups,
            // readFines or a row read, with its type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original throwable itself is thrown. The
        // RuntimeException return type only lets call sites write throw in front of the call.
        throw (T) thrown;
    }
}
