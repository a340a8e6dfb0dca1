package unnamed;

import ru.syredex.android.common.entities.Person;

/**
 * Binds an OrderEntity to the INSERT OR REPLACE statement from getSql. Bind positions 1 to 33
 * follow that column list in order.
 */
public final class OrderInsertAdapter extends BaseSession {
    @Override
    public final void bindArg(ey9 statement, Object entityObj){
        OrderEntity entity = (OrderEntity) entityObj;

        // Position 1 is `_id`, so a row with the same id is replaced rather than rejected.
        statement.c(1, entity.orderId);
        statement.c(2, entity.amount);
        statement.c(3, entity.amountToPay);
        statement.c(4, entity.accrualOriginalAmount);
        statement.g0(5, entity.number);

        // Nullable fields call t with their position when absent. Fields bound directly are
        // expected to be non-null.
        if (entity.sts == null) {
            statement.t(6);
        } else {
            statement.g0(6, entity.sts);
        }
        if (entity.license == null) {
            statement.t(7);
        } else {
            statement.g0(7, entity.license);
        }
        if (entity.inn == null) {
            statement.t(8);
        } else {
            statement.g0(8, entity.inn);
        }

        statement.c(9, entity.date);
        statement.g0(10, entity.uin);
        statement.g0(11, entity.description);
        statement.g0(12, entity.departmentName);
        statement.g0(13, entity.departmentPhone);
        statement.g0(14, entity.status);

        if (entity.imgUrl == null) {
            statement.t(15);
        } else {
            statement.g0(15, entity.imgUrl);
        }
        if (entity.fileUrl == null) {
            statement.t(16);
        } else {
            statement.g0(16, entity.fileUrl);
        }

        statement.g0(17, entity.entityName);
        statement.g0(18, PayStatusCache.writePayStatuses(entity.progress));

        // Flags are written as 1 or 0, matching the non-zero checks on read.
        int closedByUser = entity.closedByUser ? 1 : 0;
        statement.c(19, (long) closedByUser);
        int deletedByUser = entity.deletedByUser ? 1 : 0;
        statement.c(20, (long) deletedByUser);

        if (entity.deletedDate == null) {
            statement.t(21);
        } else {
            statement.c(21, entity.deletedDate);
        }
        if (entity.stsId == null) {
            statement.t(22);
        } else {
            statement.c(22, entity.stsId);
        }
        if (entity.licenseId == null) {
            statement.t(23);
        } else {
            statement.c(23, entity.licenseId);
        }
        if (entity.innId == null) {
            statement.t(24);
        } else {
            statement.c(24, entity.innId);
        }

        int isNewOrder = entity.isNewOrder ? 1 : 0;
        statement.c(25, (long) isNewOrder);

        if (entity.creationDate == null) {
            statement.t(26);
        } else {
            statement.c(26, entity.creationDate);
        }
        if (entity.createdTime == null) {
            statement.t(27);
        } else {
            statement.c(27, entity.createdTime);
        }

        int isPaid = entity.isPaidAnotherWhere ? 1 : 0;
        statement.c(28, (long) isPaid);

        // linkedId goes into the `fine_id` column at position 29. The match is by position, not by
        // name.
        if (entity.linkedId == null) {
            statement.t(29);
        } else {
            statement.c(29, entity.linkedId);
        }
        if (entity.taxId == null) {
            statement.t(30);
        } else {
            statement.c(30, entity.taxId);
        }

        // person is dereferenced without a null check. Its three fields fill positions 31 to 33.
        Person person = entity.person;
        statement.g0(31, person.name);
        statement.g0(32, person.surname);
        statement.g0(33, person.patronymic);
    }

    @Override
    public final String getSql() {
        // The column list and the 33 placeholders must stay in step with bindArg.
        return "INSERT OR REPLACE INTO `orders` (`_id`,`amount`,`amount_to_pay`,`accrual_original_amount`,`number`,`sts`,`license`,`inn`,`date`,`uin`,`description`,`department_name`,`department_phone`,`status`,`img_url`,`file_url`,`entity_name`,`progress`,`closed_by_user`,`deleted_by_user`,`deleted_date`,`sts_id`,`license_id`,`inn_id`,`is_new_order`,`creation_date`,`created_time`,`paid_another_where`,`fine_id`,`tax_id`,`name`,`surname`,`patronymic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

}
