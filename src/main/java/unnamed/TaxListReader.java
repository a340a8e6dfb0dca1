package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.taxes.entities.TaxPaymentDescription;
import ru.syredex.android.taxes.entities.TaxPaymentFlow;

/**
 * Reads every row of the taxes table into a list of TaxEntity, one per row, in the order the
 * statement returns them.
 */
public final class TaxListReader implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection db = (DatabaseConnection) obj;

        db.getClass();
        // Each column index is looked up by name once, before stepping, so the loop reads by
        // position and does not depend on the column order of SELECT *.
        SqliteStatement prepare = db.compileStatement("SELECT * FROM taxes");
        try {
            int i = ColumnIndexResolver.requireColumnIndex(prepare, "_id");
            int i2 = ColumnIndexResolver.requireColumnIndex(prepare, "position");
            int i3 = ColumnIndexResolver.requireColumnIndex(prepare, "parent_id");
            int i4 = ColumnIndexResolver.requireColumnIndex(prepare, "status");
            int i5 = ColumnIndexResolver.requireColumnIndex(prepare, "ordinance_number");
            int i6 = ColumnIndexResolver.requireColumnIndex(prepare, "type");
            int i7 = ColumnIndexResolver.requireColumnIndex(prepare, "type_text");
            int i8 = ColumnIndexResolver.requireColumnIndex(prepare, "full_name");
            int i9 = ColumnIndexResolver.requireColumnIndex(prepare, "found_by_type");
            int i10 = ColumnIndexResolver.requireColumnIndex(prepare, "amount");
            int i11 = ColumnIndexResolver.requireColumnIndex(prepare, "year");
            int i12 = ColumnIndexResolver.requireColumnIndex(prepare, "is_penalties");
            int i13 = ColumnIndexResolver.requireColumnIndex(prepare, "file_url");
            int i14 = ColumnIndexResolver.requireColumnIndex(prepare, "execution_completion_date");
            int i15 = ColumnIndexResolver.requireColumnIndex(prepare, "progress");
            int i16 = ColumnIndexResolver.requireColumnIndex(prepare, "details");
            int i17 = ColumnIndexResolver.requireColumnIndex(prepare, "is_partial_payment_available");
            int i18 = ColumnIndexResolver.requireColumnIndex(prepare, "min_partial_payment_amount");
            int i19 = ColumnIndexResolver.requireColumnIndex(prepare, "payment_flow");
            int i20 = ColumnIndexResolver.requireColumnIndex(prepare, "payment_description");
            int i21 = ColumnIndexResolver.requireColumnIndex(prepare, "is_paid_by_service");
            int i22 = ColumnIndexResolver.requireColumnIndex(prepare, "group_name");
            int i23 = ColumnIndexResolver.requireColumnIndex(prepare, "document_type");
            int i24 = ColumnIndexResolver.requireColumnIndex(prepare, "document_number");
            // An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList();
            while (prepare.step()) {
                long j = prepare.getLong(i);
                long j2 = prepare.getLong(i2);
                // parent_id, year, payment_flow, payment_description and group_name are
                // NULL-checked and map SQL NULL to Java null; the other columns are read without a
                // NULL check.
                Long valueOf = prepare.isNull(i3) ? null : Long.valueOf(prepare.getLong(i3));
                Tax.Status status = ((TaxEntity.StatusConverter) null).parseStatus(prepare.getString(i4));
                String string = prepare.getString(i5);
                // The stored value is narrowed to int before the enum lookup, so a value outside
                // int range would wrap.
                int i25 = (int) prepare.getLong(i6);
                ru.syredex.android.common.entities.Tax.Type.Companion.getClass();
                ru.syredex.android.common.entities.Tax.Type findByValue = ru.syredex.android.common.entities.Tax.Type.Companion.findByValue(i25);
                String string2 = prepare.getString(i7);
                String string3 = prepare.getString(i8);
                int i26 = (int) prepare.getLong(i9);
                ru.syredex.android.common.entities.Tax.FoundByType.Companion.getClass();
                ru.syredex.android.common.entities.Tax.FoundByType findByValue2 = ru.syredex.android.common.entities.Tax.FoundByType.Companion.findByValue(i26);
                long j3 = prepare.getLong(i10);
                String string4 = prepare.isNull(i11) ? null : prepare.getString(i11);
                // Booleans are stored as integers, and any nonzero value reads as true: 2 gives
                // true, 0 gives false.
                boolean z = ((int) prepare.getLong(i12)) != 0;
                String string5 = prepare.getString(i13);
                String string6 = prepare.getString(i14);
                List payInfos = ((TaxEntity.TaxPayInfoListConverter) null).parseTaxPayInfos(prepare.getString(i15));
                List details = TaxEntity.TaxDetailsConverter.parseDetails(prepare.getString(i16));
                boolean z2 = ((int) prepare.getLong(i17)) != 0;
                long j4 = prepare.getLong(i18);
                TaxPaymentFlow parsePaymentFlow = ((TaxEntity.PaymentFlowConverter) null).parsePaymentFlow(prepare.isNull(i19) ? null : prepare.getString(i19));
                TaxPaymentDescription parsePaymentDescription = ((TaxEntity.PaymentDescriptionConverter) null).parsePaymentDescription(prepare.isNull(i20) ? null : prepare.getString(i20));
                boolean z3 = ((int) prepare.getLong(i21)) != 0;
                String string7 = prepare.isNull(i22) ? null : prepare.getString(i22);
                // The document type and number columns form a nested TaxDocumentEntity, and the
                // argument order must match the TaxEntity constructor exactly.
                arrayList.add(new TaxEntity(j, j2, valueOf, status, string, findByValue, string2, string3, findByValue2, new TaxDocumentEntity(TaxDocumentEntity.DocumentTypeParser.fromString(prepare.getString(i23)), prepare.getString(i24)), j3, string4, z, string5, string6, payInfos, details, z2, j4, parsePaymentFlow, parsePaymentDescription, z3, string7));
            }
            return arrayList;
        } finally {
            // Runs even when a column lookup or a row parse throws, so the statement is always
            // closed.
            prepare.close();
        }
    }
}
