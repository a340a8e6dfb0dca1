/*
 * Runs one query on a connection passed to invoke, binds a list of numeric ids, and turns each
 * result row into a FullOrderEntity that pairs an OrderEntity with its FineEntity. Rows are read
 * in two passes over the same statement. The first gathers fine ids into a map, OrderDao.readFines
 * receives that map, and the second builds the orders and looks each fine up in it. The statement
 * is closed in a finally block, and any throwable leaves invoke unwrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.Person;

public final class FineQueryFunction implements Function1 {
    /**
     * Passed to connection.E1 on every invoke, and one parameter position is bound per element of
     * ids, in list order.
     */
    public final String query;
    /**
     * Each element must be a Number and is bound as a long, so Integer and Long elements both
     * work; any other element throws ClassCastException.
     */
    public final List ids;
    /**
     * Used only for readFines, which runs between the two passes over the rows.
     */
    public final OrderDao loader;

    public FineQueryFunction(String query, List ids, OrderDao loader) {
        super();
        this.query = query;
        this.ids = ids;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            List ids = this.ids;
            OrderDao loader = this.loader;
            // p1 must be the rx9 connection; any other type fails here, before a statement is
            // prepared.
            rx9 connection = (rx9)p1;
            connection.getClass(); // throw NPE if null
            ey9 statement = connection.E1(query);
            ArrayList result;

            try {
                Iterator iterator = ids.iterator();
                // Bind positions start at 1, so ids [7, 9] bind 7 at position 1 and 9 at position
                // 2; an empty list binds nothing.
                int index = 1;
                while (iterator.hasNext()) {
                    statement.c(index, ((Number)iterator.next()).longValue());
                    index++;
                }

                // Column positions are looked up by name once, before any row is read, and reused
                // for every row in both passes.
                int idIndex = fy9.d(statement, "");
                int amountIndex = fy9.d(statement, "amount");
                int amountToPayIndex = fy9.d(statement, "amount_to_pay");
                int originalAmountIndex = fy9.d(statement, "accrual_original_amount");
                int numberIndex = fy9.d(statement, "number");
                int firstTextIndex = fy9.d(statement, "");
                int licenseIndex = fy9.d(statement, "license");
                int secondTextIndex = fy9.d(statement, "");
                int dateIndex = fy9.d(statement, "date");
                int thirdTextIndex = fy9.d(statement, "");
                int descriptionIndex = fy9.d(statement, "description");
                int departmentNameIndex = fy9.d(statement, "department_name");
                int departmentPhoneIndex = fy9.d(statement, "department_phone");
                int statusIndex = fy9.d(statement, "status");
                int imageUrlIndex = fy9.d(statement, "img_url");
                int fileUrlIndex = fy9.d(statement, "file_url");
                int entityNameIndex = fy9.d(statement, "entity_name");
                int progressIndex = fy9.d(statement, "progress");
                int closedByUserIndex = fy9.d(statement, "closed_by_user");
                int deletedByUserIndex = fy9.d(statement, "deleted_by_user");
                int deletedDateIndex = fy9.d(statement, "deleted_date");
                int firstLongIndex = fy9.d(statement, "");
                int licenseIdIndex = fy9.d(statement, "license_id");
                int secondLongIndex = fy9.d(statement, "");
                int newOrderIndex = fy9.d(statement, "is_new_order");
                int creationDateIndex = fy9.d(statement, "creation_date");
                int createdTimeIndex = fy9.d(statement, "created_time");
                int paidElsewhereIndex = fy9.d(statement, "paid_another_where");
                int fineIdIndex = fy9.d(statement, "fine_id");
                int linkedDateIndex = fy9.d(statement, "");
                int nameIndex = fy9.d(statement, "name");
                int surnameIndex = fy9.d(statement, "surname");
                int patronymicIndex = fy9.d(statement, "patronymic");
                // Keyed by fine id. The first pass adds keys with null values, readFines is handed
                // the map, and the second pass reads fines back from it.
                si6<FineEntity> fines = new si6<>(null);

                // First pass collects the referenced fine ids, the fines are then loaded in one go.
                while (statement.w1()) {
                    Long fineId;
                    if (statement.isNull(fineIdIndex)) {
                        fineId = null;
                    } else {
                        fineId = statement.getLong(fineIdIndex);
                    }

                    // Rows whose fine_id is NULL add nothing to the map.
                    if (fineId != null) {
                        fines.h(fineId, null);
                    }
                }

                // Both loops read the same statement, so reset() runs between them, after the
                // first loop has finished and before readFines uses the connection.
                statement.reset();
                loader.readFines(connection, fines);
                // One FullOrderEntity is added per row, in row order, so a query with no rows
                // returns an empty list.
                result = new ArrayList<>();

                while (statement.w1()) {
                    long id = statement.getLong(idIndex);
                    long amount = statement.getLong(amountIndex);
                    long amountToPay = statement.getLong(amountToPayIndex);
                    long originalAmount = statement.getLong(originalAmountIndex);
                    // Columns read without an isNull check are taken as present; columns that are
                    // checked become null Java values when they hold NULL.
                    String number = statement.M0(numberIndex);
                    String firstText = statement.isNull(firstTextIndex) ? null : statement.M0(firstTextIndex);
                    String license = statement.isNull(licenseIndex) ? null : statement.M0(licenseIndex);
                    String secondText = statement.isNull(secondTextIndex) ? null : statement.M0(secondTextIndex);
                    long date = statement.getLong(dateIndex);
                    String thirdText = statement.M0(thirdTextIndex);
                    String description = statement.M0(descriptionIndex);
                    String departmentName = statement.M0(departmentNameIndex);
                    String departmentPhone = statement.M0(departmentPhoneIndex);
                    String status = statement.M0(statusIndex);
                    String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.M0(imageUrlIndex);
                    String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.M0(fileUrlIndex);
                    String entityName = statement.M0(entityNameIndex);
                    // The progress column is read as a String and parsed into a list by
                    // PayStatusCache.readPayStatuses.
                    List progress = PayStatusCache.readPayStatuses(statement.M0(progressIndex));
                    // Flag columns are read as long and cast to int, and any non-zero result is
                    // true. For example, 1 gives true and 0 gives false, but 4294967296 casts to 0
                    // and gives false.
                    boolean closedByUser = (int)statement.getLong(closedByUserIndex) != 0;
                    boolean deletedByUser = (int)statement.getLong(deletedByUserIndex) != 0;
                    Long deletedDate = statement.isNull(deletedDateIndex) ? null : Long.valueOf(statement.getLong(deletedDateIndex));
                    Long firstLong = statement.isNull(firstLongIndex) ? null : Long.valueOf(statement.getLong(firstLongIndex));
                    Long licenseId = statement.isNull(licenseIdIndex) ? null : Long.valueOf(statement.getLong(licenseIdIndex));
                    Long secondLong;
                    if (statement.isNull(secondLongIndex)) {
                        secondLong = null;
                    } else {
                        secondLong = statement.getLong(secondLongIndex);
                    }

                    boolean newOrder = (int)statement.getLong(newOrderIndex) != 0;
                    Long creationDate = statement.isNull(creationDateIndex) ? null : Long.valueOf(statement.getLong(creationDateIndex));
                    Long createdTime;
                    if (statement.isNull(createdTimeIndex)) {
                        createdTime = null;
                    } else {
                        createdTime = statement.getLong(createdTimeIndex);
                    }

                    boolean paidElsewhere = (int)statement.getLong(paidElsewhereIndex) != 0;
                    String name = statement.M0(nameIndex);
                    String surname = statement.M0(surnameIndex);
                    String patronymic = statement.M0(patronymicIndex);
                    // Person is built from the name, surname and patronymic columns, which are
                    // read without NULL checks.
                    Person person = new Person(name, surname, patronymic);
                    OrderEntity order = new OrderEntity(id, amount, amountToPay, originalAmount, number, firstText, license, secondText, date, thirdText, description, departmentName, departmentPhone, status, imageUrl, fileUrl, entityName, progress, closedByUser, person, deletedByUser, deletedDate, firstLong, licenseId, secondLong, newOrder, creationDate, createdTime, paidElsewhere);
                    // linkedId and linkedDate are set on the order after construction, not through
                    // the constructor; linkedId reuses the fine_id column.
                    if (statement.isNull(fineIdIndex)) {
                        order.linkedId = null;
                    } else {
                        order.linkedId = statement.getLong(fineIdIndex);
                    }

                    if (statement.isNull(linkedDateIndex)) {
                        order.linkedDate = null;
                    } else {
                        order.linkedDate = statement.getLong(linkedDateIndex);
                    }

                    Long fineId;
                    if (statement.isNull(fineIdIndex)) {
                        fineId = null;
                    } else {
                        fineId = statement.getLong(fineIdIndex);
                    }

                    // A NULL fine_id gives a null fine; otherwise the fine comes from the map that
                    // readFines was given.
                    FineEntity fine = fineId != null ? fines.d(fineId.longValue()) : null;
                    result.add(new FullOrderEntity(order, fine));
                }
            } finally {
                // Runs whether the passes finish or throw, so the statement is closed before the
                // result is returned or the throwable reaches the catch below.
                statement.close();
            }

            return result;
        } catch (Throwable t) {
            // The throw keyword tells the compiler that this branch ends, but rethrow itself never
            // returns; checked and unchecked throwables both leave invoke as they are.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so callers need no throws clause, and the JVM
        // throws the original object unchanged.
        throw (T) thrown;
    }

}
