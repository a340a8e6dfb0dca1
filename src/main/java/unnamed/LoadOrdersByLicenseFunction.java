/*
 * Loads every order with a given license_id, each paired with its linked fine, as a list of full
 * order entities. It runs one query in two passes over the same statement: the first collects the
 * fine ids, the owning DAO's readFines is then handed the connection and that id map, and after a
 * reset the second pass builds each order and looks its fine up in the map. The statement is
 * closed in every case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.Person;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LoadOrdersByLicenseFunction implements Function1 {
    /**
     * Bound to the single query parameter; the second pass reads the same rows because reset keeps
     * this binding.
     */
    public final long $licenseId;
    /**
     * DAO whose readFines receives the collected fine ids between the two passes.
     */
    public final OrderDao this$0;

    public LoadOrdersByLicenseFunction(long licenseId, OrderDao orderDao) {
        this.$licenseId = licenseId;
        this.this$0 = orderDao;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        SQLiteConnection connection = (SQLiteConnection)object;
        SQLiteStatement statement = connection.prepare("SELECT * FROM orders WHERE license_id = ?");
        try {
            statement.bindLong(1, this.$licenseId);
            // Each index is resolved once by column name before any row is read, so the getters
            // below do not depend on column order in the table.
            int idIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int amountIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount");
            int amountToPayIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount_to_pay");
            int accrualOriginalAmountIndex = ColumnIndexResolver.requireColumnIndex(statement, "accrual_original_amount");
            int numberIndex = ColumnIndexResolver.requireColumnIndex(statement, "number");
            int stsIndex = ColumnIndexResolver.requireColumnIndex(statement, "sts");
            int licenseIndex = ColumnIndexResolver.requireColumnIndex(statement, "license");
            int innIndex = ColumnIndexResolver.requireColumnIndex(statement, "inn");
            int dateIndex = ColumnIndexResolver.requireColumnIndex(statement, "date");
            int uinIndex = ColumnIndexResolver.requireColumnIndex(statement, "uin");
            int descriptionIndex = ColumnIndexResolver.requireColumnIndex(statement, "description");
            int departmentNameIndex = ColumnIndexResolver.requireColumnIndex(statement, "department_name");
            int departmentPhoneIndex = ColumnIndexResolver.requireColumnIndex(statement, "department_phone");
            int statusIndex = ColumnIndexResolver.requireColumnIndex(statement, "status");
            int imgUrlIndex = ColumnIndexResolver.requireColumnIndex(statement, "img_url");
            int fileUrlIndex = ColumnIndexResolver.requireColumnIndex(statement, "file_url");
            int entityNameIndex = ColumnIndexResolver.requireColumnIndex(statement, "entity_name");
            int progressIndex = ColumnIndexResolver.requireColumnIndex(statement, "progress");
            int closedByUserIndex = ColumnIndexResolver.requireColumnIndex(statement, "closed_by_user");
            int deletedByUserIndex = ColumnIndexResolver.requireColumnIndex(statement, "deleted_by_user");
            int deletedDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "deleted_date");
            int stsIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "sts_id");
            int licenseIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "license_id");
            int innIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "inn_id");
            int isNewOrderIndex = ColumnIndexResolver.requireColumnIndex(statement, "is_new_order");
            int creationDateIndex = ColumnIndexResolver.requireColumnIndex(statement, "creation_date");
            int createdTimeIndex = ColumnIndexResolver.requireColumnIndex(statement, "created_time");
            int paidAnotherWhereIndex = ColumnIndexResolver.requireColumnIndex(statement, "paid_another_where");
            int fineIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "fine_id");
            int taxIdIndex = ColumnIndexResolver.requireColumnIndex(statement, "tax_id");
            int nameIndex = ColumnIndexResolver.requireColumnIndex(statement, "name");
            int surnameIndex = ColumnIndexResolver.requireColumnIndex(statement, "surname");
            int patronymicIndex = ColumnIndexResolver.requireColumnIndex(statement, "patronymic");
            // Keys are the fine ids seen in the first pass, each mapped to null until readFines
            // runs.
            LongSparseArray<FineEntity> fines = new LongSparseArray<>(null);
            while(statement.step()) {
                // Rows with a null fine_id add no key, so orders without a fine cause no fine
                // lookup.
                Long fineId = statement.isNull(fineIdIndex) ? null : statement.getLong(fineIdIndex);
                if(fineId != null) {
                    fines.put(((long)fineId), null);
                }
            }
            // reset rewinds to before the first row and keeps the bound license id, so the second
            // loop walks the same rows from the start.
            statement.reset();
            // Must come between the passes: the second pass reads fines from the map it receives.
            this.this$0.readFines(connection, fines);
            // Stays empty, and is returned empty, when no order has this license id.
            ArrayList arrayList = new ArrayList();
            while(statement.step()) {
                long id = statement.getLong(idIndex);
                long amount = statement.getLong(amountIndex);
                long amountToPay = statement.getLong(amountToPayIndex);
                long accrualOriginalAmount = statement.getLong(accrualOriginalAmountIndex);
                String number = statement.getText(numberIndex);
                // sts, license and inn are checked with isNull and may be null; number, uin and
                // the other text columns read directly are treated as always set.
                String sts = statement.isNull(stsIndex) ? null : statement.getText(stsIndex);
                String license = statement.isNull(licenseIndex) ? null : statement.getText(licenseIndex);
                String inn = statement.isNull(innIndex) ? null : statement.getText(innIndex);
                long date = statement.getLong(dateIndex);
                String uin = statement.getText(uinIndex);
                String description = statement.getText(descriptionIndex);
                String departmentName = statement.getText(departmentNameIndex);
                String departmentPhone = statement.getText(departmentPhoneIndex);
                String status = statement.getText(statusIndex);
                String imgUrl = statement.isNull(imgUrlIndex) ? null : statement.getText(imgUrlIndex);
                String fileUrl = statement.isNull(fileUrlIndex) ? null : statement.getText(fileUrlIndex);
                String entityName = statement.getText(entityNameIndex);
                // The progress column holds text that readPayStatuses turns into a list.
                List progress = PayStatusCache.readPayStatuses(statement.getText(progressIndex));
                // Flags are stored as integers, and any nonzero value reads as true; e.g. 2 gives
                // true and 0 gives false.
                boolean closedByUser = ((int)statement.getLong(closedByUserIndex)) != 0;
                boolean deletedByUser = ((int)statement.getLong(deletedByUserIndex)) != 0;
                // Nullable integer columns such as deleted_date and the three foreign ids become
                // null Longs rather than 0.
                Long deletedDate = statement.isNull(deletedDateIndex) ? null : statement.getLong(deletedDateIndex);
                Long stsId = statement.isNull(stsIdIndex) ? null : statement.getLong(stsIdIndex);
                Long licenseId = statement.isNull(licenseIdIndex) ? null : statement.getLong(licenseIdIndex);
                Long innId = statement.isNull(innIdIndex) ? null : statement.getLong(innIdIndex);
                boolean isNewOrder = ((int)statement.getLong(isNewOrderIndex)) != 0;
                Long creationDate = statement.isNull(creationDateIndex) ? null : statement.getLong(creationDateIndex);
                Long createdTime = statement.isNull(createdTimeIndex) ? null : statement.getLong(createdTimeIndex);
                boolean paidAnotherWhere = ((int)statement.getLong(paidAnotherWhereIndex)) != 0;
                String name = statement.getText(nameIndex);
                String surname = statement.getText(surnameIndex);
                // The three name columns are grouped into one Person passed to the entity.
                Person person = new Person(name, surname, statement.getText(patronymicIndex));
                OrderEntity order = new OrderEntity(id, amount, amountToPay, accrualOriginalAmount, number, sts, license, inn, date, uin, description, departmentName, departmentPhone, status, imgUrl, fileUrl, entityName, progress, closedByUser, person, deletedByUser, deletedDate, stsId, licenseId, innId, isNewOrder, creationDate, createdTime, paidAnotherWhere);
                // fineId and taxId are set after construction because the constructor takes
                // neither.
                order.fineId = statement.isNull(fineIdIndex) ? null : statement.getLong(fineIdIndex);
                order.taxId = statement.isNull(taxIdIndex) ? null : statement.getLong(taxIdIndex);
                // The fine id is read again for this row to find its entry in the map.
                Long linkedFineId = statement.isNull(fineIdIndex) ? null : statement.getLong(fineIdIndex);
                // A collected id whose entry readFines left unchanged still maps to null, so the
                // order carries no fine.
                FineEntity fineEntity = linkedFineId == null ? null : fines.get(((long)linkedFineId));
                arrayList.add(new FullOrderEntity(order, fineEntity));
            }
            return arrayList;
        }
        finally {
            // Closing in finally releases the statement even when a column lookup, a read or
            // readFines throws.
            statement.close();
        }
    }
}
