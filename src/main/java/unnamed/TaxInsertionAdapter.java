/*
 * Binds one TaxEntity to a 24-column INSERT into taxes, turning each field into an SQLite value.
 * Enums are stored by their getValue() result and booleans as 1 or 0. Progress and details go
 * through TaxEntity's converters, and the payment flow and description are stored as Moshi JSON
 * from EntityJson.moshi. TaxDaoImpl pairs this adapter with TaxUpdateAdapter for upserts, so both
 * must keep the same column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class TaxInsertionAdapter extends EntityInsertAdapter<Object> {

    @Override
    protected String createQuery() {
        // Columns and placeholders map one to one, and bind positions 1 to 24 follow this order. A
        // new column needs a placeholder here and a bind at the same position.
        return "INSERT INTO `taxes` (`_id`,`position`,`parent_id`,`status`,`ordinance_number`,`type`,`type_text`,`full_name`,`found_by_type`,`amount`,`year`,`is_penalties`,`file_url`,`execution_completion_date`,`progress`,`details`,`is_partial_payment_available`,`min_partial_payment_amount`,`payment_flow`,`payment_description`,`is_paid_by_service`,`group_name`,`document_type`,`document_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        // Throws ClassCastException unless obj is a TaxEntity.
        TaxEntity entity = (TaxEntity) obj;
        String paymentDescriptionSerialized = null;

        statement.getClass();
        entity.getClass();

        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosition());

        // parent_id, year, payment_flow, payment_description and group_name are the only columns
        // that get bindNull when their value is missing.
        Long parentId = entity.getParentId();
        if (parentId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, parentId.longValue());
        }

        Tax.Status status = entity.getStatus();
        // Status, type, found-by type and document type throw NullPointerException if absent,
        // before their column is bound.
        status.getClass();
        statement.bindText(4, status.getValue());

        statement.bindText(5, entity.getOrdinanceNumber());

        Tax.Type type = entity.getType();
        type.getClass();
        // Type and found-by type store integer values, while status and document type store text.
        statement.bindLong(6, type.getValue());

        statement.bindText(7, entity.getTypeText());
        statement.bindText(8, entity.getFullName());

        Tax.FoundByType foundByType = entity.getFoundByType();
        foundByType.getClass();
        statement.bindLong(9, foundByType.getValue());

        statement.bindLong(10, entity.getAmount());

        String year = entity.getYear();
        if (year == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, year);
        }

        // Booleans become 1 or 0, and positions 17 and 21 use the same encoding.
        statement.bindLong(12, entity.isPenalties() ? 1 : 0);

        statement.bindText(13, entity.getFileUrl());
        statement.bindText(14, entity.getExecutionCompletionDate());

        statement.bindText(15, TaxEntity.TaxPayInfoListConverter.INSTANCE.serializeTaxPayInfos(entity.getProgress()));
        statement.bindText(16, TaxEntity.TaxDetailsConverter.INSTANCE.serializeDetails(entity.getDetails()));

        statement.bindLong(17, entity.isPartialPaymentAvailable() ? 1 : 0);
        statement.bindLong(18, entity.getMinPartialPaymentAmount());

        TaxPaymentFlow paymentFlow = entity.getPaymentFlow();
        String paymentFlowSerialized;
        if (paymentFlow == null) {
            paymentFlowSerialized = null;
        } else {
            // The Moshi adapter is looked up on each call with no annotations, and the column
            // stores the JSON text. A null flow leaves the column NULL.
            Moshi moshi = EntityJson.moshi;
            moshi.getClass();

            paymentFlowSerialized = moshi.adapter(TaxPaymentFlow.class, Util.NO_ANNOTATIONS).toJson(paymentFlow);
        }

        if (paymentFlowSerialized == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, paymentFlowSerialized);
        }

        TaxPaymentDescription description = entity.getPaymentDescription();

        String descriptionJson;
        if (description == null) {
            // paymentDescriptionSerialized is still null here, so a missing description binds NULL
            // at position 20.
            descriptionJson = paymentDescriptionSerialized;
        } else {
            Moshi moshi = EntityJson.moshi;
            moshi.getClass();

            paymentDescriptionSerialized = moshi.adapter(TaxPaymentDescription.class,
                  Util.NO_ANNOTATIONS
            ).toJson(description);
            descriptionJson = paymentDescriptionSerialized;
        }

        if (descriptionJson == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, descriptionJson);
        }

        statement.bindLong(21, (long) (entity.isPaidByService() ? 1 : 0));

        String group = entity.getGroup();
        if (group == null) {
            statement.bindNull(22);
        } else {
            statement.bindText(22, group);
        }

        TaxDocumentEntity document = entity.getDocumentEntity();

        // Document type and number come from the nested document entity, so a null document throws
        // NullPointerException at getType().
        Tax.Document.Type documentType = document.getType();
        documentType.getClass();
        statement.bindText(23, documentType.getValue());

        statement.bindText(24, document.getNumber());
    }

}
