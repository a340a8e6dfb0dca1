package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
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
        SQLiteConnection db = (SQLiteConnection) obj;

        db.getClass();
        // Each column index is looked up by name once, before stepping, so the loop reads by
        // position and does not depend on the column order of SELECT *.
        SQLiteStatement prepare = db.prepare("SELECT * FROM taxes");
        try {
            return read(prepare);
        } finally {
            // Runs even when a column lookup or a row parse throws, so the statement is always
            // closed.
            prepare.close();
        }
    }

    /** Reads the rows of a statement over this table; the DAO's by-key queries share it. */
    static List read(SQLiteStatement prepare) {
        int i = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "_id");
        int i2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "position");
        int i3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "parent_id");
        int i4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
        int i5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ordinance_number");
        int i6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type");
        int i7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "type_text");
        int i8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "full_name");
        int i9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "found_by_type");
        int i10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "amount");
        int i11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "year");
        int i12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_penalties");
        int i13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "file_url");
        int i14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "execution_completion_date");
        int i15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "progress");
        int i16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "details");
        int i17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_partial_payment_available");
        int i18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "min_partial_payment_amount");
        int i19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payment_flow");
        int i20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payment_description");
        int i21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_paid_by_service");
        int i22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "group_name");
        int i23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "document_type");
        int i24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "document_number");
        // An empty table yields an empty list, never null.
        ArrayList arrayList = new ArrayList();
        while (prepare.step()) {
            long j = prepare.getLong(i);
            long j2 = prepare.getLong(i2);
            // parent_id, year, payment_flow, payment_description and group_name are
            // NULL-checked and map SQL NULL to Java null; the other columns are read without a
            // NULL check.
            Long valueOf = prepare.isNull(i3) ? null : Long.valueOf(prepare.getLong(i3));
            Tax.Status status = TaxEntity.StatusConverter.INSTANCE.parseStatus(prepare.getText(i4));
            String string = prepare.getText(i5);
            // The stored value is narrowed to int before the enum lookup, so a value outside
            // int range would wrap.
            int i25 = (int) prepare.getLong(i6);
            ru.syredex.android.common.entities.Tax.Type.Companion.getClass();
            ru.syredex.android.common.entities.Tax.Type findByValue = ru.syredex.android.common.entities.Tax.Type.Companion.findByValue(i25);
            String string2 = prepare.getText(i7);
            String string3 = prepare.getText(i8);
            int i26 = (int) prepare.getLong(i9);
            ru.syredex.android.common.entities.Tax.FoundByType.Companion.getClass();
            ru.syredex.android.common.entities.Tax.FoundByType findByValue2 = ru.syredex.android.common.entities.Tax.FoundByType.Companion.findByValue(i26);
            long j3 = prepare.getLong(i10);
            String string4 = prepare.isNull(i11) ? null : prepare.getText(i11);
            // Booleans are stored as integers, and any nonzero value reads as true: 2 gives
            // true, 0 gives false.
            boolean z = ((int) prepare.getLong(i12)) != 0;
            String string5 = prepare.getText(i13);
            String string6 = prepare.getText(i14);
            List payInfos = TaxEntity.TaxPayInfoListConverter.INSTANCE.parseTaxPayInfos(prepare.getText(i15));
            List details = TaxEntity.TaxDetailsConverter.INSTANCE.parseDetails(prepare.getText(i16));
            boolean z2 = ((int) prepare.getLong(i17)) != 0;
            long j4 = prepare.getLong(i18);
            TaxPaymentFlow parsePaymentFlow = TaxEntity.PaymentFlowConverter.INSTANCE.parsePaymentFlow(prepare.isNull(i19) ? null : prepare.getText(i19));
            TaxPaymentDescription parsePaymentDescription = TaxEntity.PaymentDescriptionConverter.INSTANCE.parsePaymentDescription(prepare.isNull(i20) ? null : prepare.getText(i20));
            boolean z3 = ((int) prepare.getLong(i21)) != 0;
            String string7 = prepare.isNull(i22) ? null : prepare.getText(i22);
            // The document type and number columns form a nested TaxDocumentEntity, and the
            // argument order must match the TaxEntity constructor exactly.
            arrayList.add(new TaxEntity(j, j2, valueOf, status, string, findByValue, string2, string3, findByValue2, new TaxDocumentEntity(TaxDocumentEntity.DocumentTypeParser.INSTANCE.parse(prepare.getText(i23)), prepare.getText(i24)), j3, string4, z, string5, string6, payInfos, details, z2, j4, parsePaymentFlow, parsePaymentDescription, z3, string7));
        }
        return arrayList;
    }
}
