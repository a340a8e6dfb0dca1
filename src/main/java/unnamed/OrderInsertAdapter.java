/*
 * Writes an OrderEntity to the orders table: Room's EntityInsertAdapter prepares createQuery and
 * calls bind once per entity, and that is how OrderDao.saveOrders saves. Nullable fields bind SQL
 * NULL, booleans bind 1 or 0, the progress list is stored as text, and the Person is split into
 * three columns. OrderDao.readOrders reads these columns back by name.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import ru.syredex.android.common.entities.Person;

/**
 * Typed on Object, so bind casts each entity itself.
 */
public final class OrderInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entityObj){
        // Only OrderEntity is accepted; anything else throws ClassCastException.
        OrderEntity entity = (OrderEntity) entityObj;

        // Placeholder positions follow the column list in createQuery one for one: _id is 1, and
        // so on up to patronymic at 33.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAmount());
        statement.bindLong(3, entity.getAmountToPay());
        statement.bindLong(4, entity.getAccrualOriginalAmount());
        statement.bindText(5, entity.getNumber());

        // Optional text columns bind NULL when the field is null, which readOrders turns back into
        // null.
        if (entity.getSts() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getSts());
        }
        if (entity.getLicense() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getLicense());
        }
        if (entity.getInn() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getInn());
        }

        statement.bindLong(9, entity.getDate());
        statement.bindText(10, entity.getUin());
        statement.bindText(11, entity.getDescription());
        statement.bindText(12, entity.getDepartmentName());
        statement.bindText(13, entity.getDepartmentPhone());
        statement.bindText(14, entity.getStatus());

        if (entity.getImgUrl() == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, entity.getImgUrl());
        }
        if (entity.getFileUrl() == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, entity.getFileUrl());
        }

        statement.bindText(17, entity.getEntityName());
        // The PayStatus list is stored as one text value; readOrders parses it with
        // PayStatusCache.readPayStatuses.
        statement.bindText(18, PayStatusCache.writePayStatuses(entity.getProgress()));

        // Booleans are stored as 1 or 0; readOrders treats any nonzero value as true.
        int closedByUser = entity.getClosedByUser() ? 1 : 0;
        statement.bindLong(19, (long) closedByUser);
        int deletedByUser = entity.getDeletedByUser() ? 1 : 0;
        statement.bindLong(20, (long) deletedByUser);

        if (entity.getDeletedDate() == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, entity.getDeletedDate());
        }
        if (entity.getStsId() == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, entity.getStsId());
        }
        if (entity.getLicenseId() == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, entity.getLicenseId());
        }
        if (entity.getInnId() == null) {
            statement.bindNull(24);
        } else {
            statement.bindLong(24, entity.getInnId());
        }

        int isNewOrder = entity.isNewOrder() ? 1 : 0;
        statement.bindLong(25, (long) isNewOrder);

        if (entity.getCreationDate() == null) {
            statement.bindNull(26);
        } else {
            statement.bindLong(26, entity.getCreationDate());
        }
        if (entity.getCreatedTime() == null) {
            statement.bindNull(27);
        } else {
            statement.bindLong(27, entity.getCreatedTime());
        }

        int isPaid = entity.isPaidAnotherWhere() ? 1 : 0;
        statement.bindLong(28, (long) isPaid);

        // linkedId is written to fine_id and linkedDate to tax_id, the columns readOrders reads
        // back into those fields.
        if (entity.getLinkedId() == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, entity.getLinkedId());
        }
        if (entity.getLinkedDate() == null) {
            statement.bindNull(30);
        } else {
            statement.bindLong(30, entity.getLinkedDate());
        }

        // The Person is split into name, surname and patronymic; readOrders rebuilds it from the
        // same three columns.
        Person person = entity.getPerson();
        statement.bindText(31, person.getName());
        statement.bindText(32, person.getSurname());
        statement.bindText(33, person.getPatronymic());
    }

    /**
     * OR REPLACE means a row whose _id already exists is replaced as a whole, not merged.
     */
    @Override
    protected String createQuery() {
        // The column list and the 33 placeholders must stay in step with bind.
        return "INSERT OR REPLACE INTO `orders` (`_id`,`amount`,`amount_to_pay`,`accrual_original_amount`,`number`,`sts`,`license`,`inn`,`date`,`uin`,`description`,`department_name`,`department_phone`,`status`,`img_url`,`file_url`,`entity_name`,`progress`,`closed_by_user`,`deleted_by_user`,`deleted_date`,`sts_id`,`license_id`,`inn_id`,`is_new_order`,`creation_date`,`created_time`,`paid_another_where`,`fine_id`,`tax_id`,`name`,`surname`,`patronymic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

}
