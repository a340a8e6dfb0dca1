package unnamed;

import ru.syredex.android.common.entities.Tax;

public final class TaxInsertAdapter extends x35 {

    @Override // unnamed.x35
    public final void K(Cursor2 cursor2, Object value) {
        TaxUnitedEntity taxUnitedEntity = (TaxUnitedEntity) value;
        cursor2.getClass();
        taxUnitedEntity.getClass();
        cursor2.bindLong(1, taxUnitedEntity.id);
        cursor2.bindString(2, taxUnitedEntity.description);
        cursor2.bindLong(3, taxUnitedEntity.amount);
        Long l = taxUnitedEntity.amountUpcoming;
        // A missing upcoming amount is stored as SQL NULL, not as 0.
        if (l == null) {
            cursor2.bindNull(4);
        } else {
            cursor2.bindLong(4, l.longValue());
        }
        cursor2.bindString(5, ((TaxConverters.TaxPayInfoListConverter) null).serializeTaxPayInfos(taxUnitedEntity.history));
        cursor2.bindString(6, TaxConverters.TaxDetailsConverter.serializeDetails(taxUnitedEntity.details));
        TaxDocumentEntity taxDocumentEntity = taxUnitedEntity.documentEntity;
        // documentEntity and its type must be non-null. The type is stored by its getValue string.
        Tax.Document.Type type = taxDocumentEntity.type;
        type.getClass();
        cursor2.bindString(7, type.getValue());
        cursor2.bindString(8, taxDocumentEntity.number);
    }

    @Override // unnamed.x35
    public final String P() {
        // INSERT OR REPLACE overwrites a row with the same _id instead of failing on the
        // duplicate.
        return "INSERT OR REPLACE INTO `taxes_united` (`_id`,`description`,`amount`,`amount_upcoming`,`history`,`details`,`document_type`,`document_number`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
