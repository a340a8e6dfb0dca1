/*
 * Binds a TaxUnitedEntity to an insert statement for taxes_united, one parameter per column in the
 * order createQuery lists them.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import ru.syredex.android.common.entities.Tax;

public final class TaxInsertAdapter extends EntityInsertAdapter<Object> {

    @Override
    protected void bind(SQLiteStatement cursor2, Object value) {
        TaxUnitedEntity taxUnitedEntity = (TaxUnitedEntity) value;
        cursor2.getClass();
        taxUnitedEntity.getClass();
        cursor2.bindLong(1, taxUnitedEntity.getId());
        cursor2.bindText(2, taxUnitedEntity.getDescription());
        cursor2.bindLong(3, taxUnitedEntity.getAmount());
        Long l = taxUnitedEntity.getAmountUpcoming();
        // A missing upcoming amount is stored as SQL NULL rather than 0.
        if (l == null) {
            cursor2.bindNull(4);
        } else {
            cursor2.bindLong(4, l.longValue());
        }
        // History and details are flattened to text columns by their converters.
        cursor2.bindText(5, TaxEntity.TaxPayInfoListConverter.INSTANCE.serializeTaxPayInfos(taxUnitedEntity.getHistory()));
        cursor2.bindText(6, TaxEntity.TaxDetailsConverter.INSTANCE.serializeDetails(taxUnitedEntity.getDetails()));
        // Columns 7 and 8 come from the nested document: its type's value string and its number.
        TaxDocumentEntity taxDocumentEntity = taxUnitedEntity.getDocumentEntity();
        Tax.Document.Type type = taxDocumentEntity.getType();
        type.getClass();
        cursor2.bindText(7, type.getValue());
        cursor2.bindText(8, taxDocumentEntity.getNumber());
    }

    /**
     * INSERT OR REPLACE makes a row with an existing _id overwrite the old one.
     */
    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `taxes_united` (`_id`,`description`,`amount`,`amount_upcoming`,`history`,`details`,`document_type`,`document_number`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
