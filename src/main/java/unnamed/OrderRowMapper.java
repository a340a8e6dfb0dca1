/*
 * Maps the rows of a caller-supplied order query into OrderEntity objects. `invoke` compiles the
 * query on the given DatabaseConnection and binds each id as a long parameter. It then resolves
 * every column index by name and builds one entity per row, including a Person from three name
 * columns and the fine and tax link fields. The statement is closed whether or not reading
 * succeeds, and any Throwable is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Person;

public final class OrderRowMapper implements Function1 {
    public final String query;
    public final ArrayList ids;

    /**
     * The OrderDao argument is not stored; binding assumes the query has one placeholder per
     * element of ids, in list order.
     */
    public OrderRowMapper(String str, ArrayList arrayList, OrderDao orderDao) {
        this.query = str;
        this.ids = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            ArrayList ids = this.ids;
            DatabaseConnection connection = (DatabaseConnection) obj;
            SqliteStatement compileStatement = connection.compileStatement(this.query);
            ArrayList arrayList;
            try {
                // Parameters are 1-based, so ids [7, 9] bind 7 to ?1 and 9 to ?2. An empty list
                // binds nothing, and a non-Number element fails the cast.
                int size = ids.size();
                int bindIndex = 1;
                int position = 0;
                while (position < size) {
                    Object next = ids.get(position);
                    position++;
                    compileStatement.bindLong(bindIndex, ((Number) next).longValue());
                    bindIndex++;
                }
                // Each column index is resolved once by name before the row loop, so rows are read
                // by index.
                int idIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "_id");
                int amountIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "amount");
                int amountToPayIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "amount_to_pay");
                int accrualOriginalAmountIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "accrual_original_amount");
                int numberIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "number");
                int stsIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "sts");
                int licenseIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "license");
                int innIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "inn");
                int dateIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "date");
                int uinIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "uin");
                int descriptionIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "description");
                int departmentNameIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "department_name");
                int departmentPhoneIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "department_phone");
                int statusIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "status");
                int imgUrlIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "img_url");
                int fileUrlIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "file_url");
                int entityNameIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "entity_name");
                int progressIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "progress");
                int closedByUserIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "closed_by_user");
                int deletedByUserIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "deleted_by_user");
                int deletedDateIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "deleted_date");
                int stsIdIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "sts_id");
                int licenseIdIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "license_id");
                int innIdIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "inn_id");
                int isNewOrderIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "is_new_order");
                int creationDateIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "creation_date");
                int createdTimeIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "created_time");
                int paidAnotherWhereIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "paid_another_where");
                int fineIdIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "fine_id");
                int taxIdIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "tax_id");
                int nameIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "name");
                int surnameIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "surname");
                int patronymicIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "patronymic");
                arrayList = new ArrayList();
                // Produces one OrderEntity per row, in query order; with no rows the result is an
                // empty list, not null.
                while (compileStatement.step()) {
                    long id = compileStatement.getLong(idIndex);
                    long amount = compileStatement.getLong(amountIndex);
                    long amountToPay = compileStatement.getLong(amountToPayIndex);
                    long accrualOriginalAmount = compileStatement.getLong(accrualOriginalAmountIndex);
                    String number = compileStatement.getString(numberIndex);
                    // sts, license and inn are nullable, whereas number, uin and the other plain
                    // getString columns are read without a null check.
                    String sts = compileStatement.isNull(stsIndex) ? null : compileStatement.getString(stsIndex);
                    String license = compileStatement.isNull(licenseIndex) ? null : compileStatement.getString(licenseIndex);
                    String inn = compileStatement.isNull(innIndex) ? null : compileStatement.getString(innIndex);
                    long date = compileStatement.getLong(dateIndex);
                    String uin = compileStatement.getString(uinIndex);
                    String description = compileStatement.getString(descriptionIndex);
                    String departmentName = compileStatement.getString(departmentNameIndex);
                    String departmentPhone = compileStatement.getString(departmentPhoneIndex);
                    String status = compileStatement.getString(statusIndex);
                    String imgUrl = compileStatement.isNull(imgUrlIndex) ? null : compileStatement.getString(imgUrlIndex);
                    String fileUrl = compileStatement.isNull(fileUrlIndex) ? null : compileStatement.getString(fileUrlIndex);
                    String entityName = compileStatement.getString(entityNameIndex);
                    // Progress is stored as one string and turned into a list by
                    // PayStatusCache.readPayStatuses.
                    List progress = PayStatusCache.readPayStatuses(compileStatement.getString(progressIndex));
                    // Flags are stored as integers, and any nonzero value reads as true. The long
                    // is narrowed to int first, so 4294967296 narrows to 0 and reads false.
                    boolean closedByUser = ((int) compileStatement.getLong(closedByUserIndex)) != 0;
                    boolean deletedByUser = ((int) compileStatement.getLong(deletedByUserIndex)) != 0;
                    // Nullable timestamps and linked ids are boxed as Long, so SQL NULL stays
                    // distinct from 0.
                    Long deletedDate = compileStatement.isNull(deletedDateIndex) ? null : Long.valueOf(compileStatement.getLong(deletedDateIndex));
                    Long stsId = compileStatement.isNull(stsIdIndex) ? null : Long.valueOf(compileStatement.getLong(stsIdIndex));
                    Long licenseId = compileStatement.isNull(licenseIdIndex) ? null : Long.valueOf(compileStatement.getLong(licenseIdIndex));
                    Long innId = compileStatement.isNull(innIdIndex) ? null : Long.valueOf(compileStatement.getLong(innIdIndex));
                    boolean isNewOrder = ((int) compileStatement.getLong(isNewOrderIndex)) != 0;
                    Long creationDate = compileStatement.isNull(creationDateIndex) ? null : Long.valueOf(compileStatement.getLong(creationDateIndex));
                    Long createdTime = compileStatement.isNull(createdTimeIndex) ? null : Long.valueOf(compileStatement.getLong(createdTimeIndex));
                    boolean paidAnotherWhere = ((int) compileStatement.getLong(paidAnotherWhereIndex)) != 0;
                    // The name, surname and patronymic columns together form the Person given to
                    // the constructor.
                    OrderEntity order = new OrderEntity(id, amount, amountToPay, accrualOriginalAmount, number, sts, license, inn, date, uin, description, departmentName, departmentPhone, status, imgUrl, fileUrl, entityName, progress, closedByUser, new Person(compileStatement.getString(nameIndex), compileStatement.getString(surnameIndex), compileStatement.getString(patronymicIndex)), deletedByUser, deletedDate, stsId, licenseId, innId, isNewOrder, creationDate, createdTime, paidAnotherWhere);
                    // fine_id and tax_id are set after construction: fine_id goes into linkedId
                    // and tax_id into linkedDate, each null when its column is NULL.
                    if (compileStatement.isNull(fineIdIndex)) {
                        order.linkedId = null;
                    } else {
                        order.linkedId = compileStatement.getLong(fineIdIndex);
                    }
                    if (compileStatement.isNull(taxIdIndex)) {
                        order.linkedDate = null;
                    } else {
                        order.linkedDate = compileStatement.getLong(taxIdIndex);
                    }
                    arrayList.add(order);
                }
            } finally {
                // Closed in finally, so a failure while binding or reading still releases the
                // statement.
                compileStatement.close();
            }
            return arrayList;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so the caller sees the original exception type, checked
            // or not.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
