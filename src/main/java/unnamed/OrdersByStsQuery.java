/*
 * Loads every order whose sts_id equals the stored id as FullOrderEntity objects, each pairing an
 * OrderEntity with its fine. invoke receives the connection, prepares the query, binds the id and
 * makes two passes over the same rows. The first pass gathers the fine ids into fines, which
 * orderDao.loadFines then receives together with the connection. The second pass builds the
 * entities and looks up each fine by its id. The statement is closed whether or not reading
 * succeeds, and any throwable is rethrown unchecked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.Person;

public final class OrdersByStsQuery implements Function1 {
    /**
     * Value bound to the single placeholder and compared against the sts_id column.
     */
    public final long stsId;
    /**
     * Used only to load the fines between the two passes.
     */
    public final OrderDao orderDao;

    public OrdersByStsQuery(long stsId, OrderDao orderDao) {
        this.stsId = stsId;
        this.orderDao = orderDao;
    }

    @Override
    public final Object invoke(Object connectionObject) {
        try {
            long stsId = this.stsId;
            OrderDao orderDao = this.orderDao;
            rx9 connection = (rx9) connectionObject;
            ey9 statement = connection.E1("SELECT * FROM orders WHERE sts_id = ?");
            ArrayList<FullOrderEntity> result;
            try {
                // Parameters are numbered from 1, so this fills the query's only placeholder with
                // stsId.
                statement.c(1, stsId);
                // Each lookup takes a column name and yields the position that the later reads
                // use; positions are resolved once per call, not once per row.
                int idIndex = fy9.d(statement, "_id");
                int amountIndex = fy9.d(statement, "amount");
                int amountToPayIndex = fy9.d(statement, "amount_to_pay");
                int accrualOriginalAmountIndex = fy9.d(statement, "accrual_original_amount");
                int numberIndex = fy9.d(statement, "number");
                int stsIndex = fy9.d(statement, "sts");
                int licenseIndex = fy9.d(statement, "license");
                int innIndex = fy9.d(statement, "inn");
                int dateIndex = fy9.d(statement, "date");
                int uinIndex = fy9.d(statement, "uin");
                int descriptionIndex = fy9.d(statement, "description");
                int departmentNameIndex = fy9.d(statement, "department_name");
                int departmentPhoneIndex = fy9.d(statement, "department_phone");
                int statusIndex = fy9.d(statement, "status");
                int imgUrlIndex = fy9.d(statement, "img_url");
                int fileUrlIndex = fy9.d(statement, "file_url");
                int entityNameIndex = fy9.d(statement, "entity_name");
                int progressIndex = fy9.d(statement, "progress");
                int closedByUserIndex = fy9.d(statement, "closed_by_user");
                int deletedByUserIndex = fy9.d(statement, "deleted_by_user");
                int deletedDateIndex = fy9.d(statement, "deleted_date");
                int stsIdIndex = fy9.d(statement, "sts_id");
                int licenseIdIndex = fy9.d(statement, "license_id");
                int innIdIndex = fy9.d(statement, "inn_id");
                int isNewOrderIndex = fy9.d(statement, "is_new_order");
                int creationDateIndex = fy9.d(statement, "creation_date");
                int createdTimeIndex = fy9.d(statement, "created_time");
                int paidAnotherWhereIndex = fy9.d(statement, "paid_another_where");
                int fineIdIndex = fy9.d(statement, "fine_id");
                int taxIdIndex = fy9.d(statement, "tax_id");
                int nameIndex = fy9.d(statement, "name");
                int surnameIndex = fy9.d(statement, "surname");
                int patronymicIndex = fy9.d(statement, "patronymic");
                // First pass collects the referenced fine ids so the fines can be loaded at once
                si6<FineEntity> fines = new si6<>(null);
                while (statement.w1()) {
                    Long fineId;
                    // A row whose fine_id is null adds no key, so orders without a fine cost
                    // nothing in the fine loading.
                    if (statement.isNull(fineIdIndex)) {
                        fineId = null;
                    } else {
                        fineId = statement.getLong(fineIdIndex);
                    }
                    if (fineId != null) {
                        // Only the id matters here; the value entered with it is null.
                        fines.h(fineId, null);
                    }
                }
                // Rewinds the statement so that the second loop revisits the rows the first loop
                // consumed.
                statement.reset();
                // This must run after every fine id has been gathered and before the second pass
                // reads fines from the same map.
                orderDao.loadFines(connection, fines);
                // With no matching rows both loops are skipped, and an empty list is returned.
                result = new ArrayList<>();
                while (statement.w1()) {
                    long id = statement.getLong(idIndex);
                    long amount = statement.getLong(amountIndex);
                    long amountToPay = statement.getLong(amountToPayIndex);
                    long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
                    // Columns such as number, uin and description are read without a null check,
                    // unlike sts, license and inn below.
                    String number = statement.M0(numberIndex);
                    String sts = statement.isNull(stsIndex) ? null : statement.M0(stsIndex);
                    String license = statement.isNull(licenseIndex) ? null : statement.M0(licenseIndex);
                    String inn = statement.isNull(innIndex) ? null : statement.M0(innIndex);
                    long date = statement.getLong(dateIndex);
                    String uin = statement.M0(uinIndex);
                    String description = statement.M0(descriptionIndex);
                    String departmentName = statement.M0(departmentNameIndex);
                    String departmentPhone = statement.M0(departmentPhoneIndex);
                    String status = statement.M0(statusIndex);
                    String imgUrl = statement.isNull(imgUrlIndex) ? null : statement.M0(imgUrlIndex);
                    String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.M0(fileUrlIndex);
                    String entityName = statement.M0(entityNameIndex);
                    // The progress column is stored as one string, which ProgressConverter turns
                    // into a list.
                    List progress = ProgressConverter.toList(statement.M0(progressIndex));
                    // Flag columns are narrowed to int before the test, so only their low 32 bits
                    // count: 1 gives true, 0 gives false, and 4294967296 would also give false.
                    boolean closedByUser = (int) statement.getLong(closedByUserIndex) != 0;
                    boolean deletedByUser = (int) statement.getLong(deletedByUserIndex) != 0;
                    Long deletedDate = statement.isNull(deletedDateIndex) ? null : Long.valueOf(statement.getLong(deletedDateIndex));
                    Long orderStsId = statement.isNull(stsIdIndex) ? null : Long.valueOf(statement.getLong(stsIdIndex));
                    Long licenseId = statement.isNull(licenseIdIndex) ? null : Long.valueOf(statement.getLong(licenseIdIndex));
                    Long innId;
                    if (statement.isNull(innIdIndex)) {
                        innId = null;
                    } else {
                        innId = statement.getLong(innIdIndex);
                    }
                    boolean isNewOrder = (int) statement.getLong(isNewOrderIndex) != 0;
                    Long creationDate = statement.isNull(creationDateIndex) ? null : Long.valueOf(statement.getLong(creationDateIndex));
                    Long createdTime;
                    if (statement.isNull(createdTimeIndex)) {
                        createdTime = null;
                    } else {
                        createdTime = statement.getLong(createdTimeIndex);
                    }
                    boolean paidAnotherWhere = (int) statement.getLong(paidAnotherWhereIndex) != 0;
                    String name = statement.M0(nameIndex);
                    String surname = statement.M0(surnameIndex);
                    String patronymic = statement.M0(patronymicIndex);
                    // The three name columns become a Person that is passed into the order.
                    Person person = new Person(name, surname, patronymic);
                    OrderEntity order = new OrderEntity(id, amount, amountToPay, accrualOriginalAmount, number, sts, license, inn,
                            date, uin, description, departmentName, departmentPhone, status, imgUrl, fileUrl, entityName,
                            progress, closedByUser, person, deletedByUser, deletedDate, orderStsId, licenseId, innId,
                            isNewOrder, creationDate, createdTime, paidAnotherWhere);
                    // fine_id and tax_id are not constructor arguments, so they are assigned
                    // afterwards, and a null column gives a null id.
                    if (statement.isNull(fineIdIndex)) {
                        order.fineId = null;
                    } else {
                        order.fineId = statement.getLong(fineIdIndex);
                    }
                    if (statement.isNull(taxIdIndex)) {
                        order.taxId = null;
                    } else {
                        order.taxId = statement.getLong(taxIdIndex);
                    }
                    Long fineId;
                    // fine_id is read a second time here to choose the fine, and a null id pairs
                    // the order with a null fine.
                    if (statement.isNull(fineIdIndex)) {
                        fineId = null;
                    } else {
                        fineId = statement.getLong(fineIdIndex);
                    }
                    FineEntity fine;
                    if (fineId != null) {
                        // Reads the map that the first pass keyed and orderDao.loadFines received.
                        fine = fines.d(fineId);
                    } else {
                        fine = null;
                    }
                    // Rows keep the order in which the statement returns them, and the SQL has no
                    // ORDER BY to fix that order.
                    result.add(new FullOrderEntity(order, fine));
                }
            } finally {
                // Runs both on success and on any failure inside, before the outer catch rethrows.
                statement.close();
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped, because sneakyThrow rethrows the original
            // object; the throw keyword only satisfies the compiler, since the call never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing, and the original throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
