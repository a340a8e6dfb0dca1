/*
 * A function run on a SQLiteConnection that loads one taxes_united row by the id given at
 * construction and maps it to TaxUnitedEntity. The text columns for history, details and document
 * type are decoded by their converters. It returns null when no row matches. The prepared
 * statement is closed in finally on every path, including exceptions.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;

public final class TaxUnitedLoader implements Function1 {
    /**
     * The constructor stores only this id; it is bound as the only query parameter.
     */
    public final long taxId;

    public TaxUnitedLoader(long taxId, TaxRepository taxRepository) {
        this.taxId = taxId;
    }

    @Override
    public final Object invoke(Object obj) {

        final long id = this.taxId;
        final SQLiteConnection connection = (SQLiteConnection) obj;

        connection.getClass();

        final String sql = "SELECT * FROM taxes_united WHERE _id = ?";
        final SQLiteStatement statement = connection.prepare(sql);

        try {
             statement.bindLong(1, id);
            // Column indexes are looked up by name before stepping, so a missing column throws
            // here before any row is read.
            final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            final int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            final int amountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount");
            final int amountUpcomingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount_upcoming");
            final int historyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "history");
            final int detailsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "details");
            final int documentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_type");
            final int documentNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "document_number");
            // Only the first row is read; step returns false when no row has this _id.
            final boolean hasRow = statement.step();

            if (hasRow) {
                final long rowId = statement.getLong(idIndex);
                final String description = statement.getText(descriptionIndex);
                final long amount = statement.getLong(amountIndex);
                // Checked for NULL first, because getLong returns 0 for SQL NULL and would hide
                // the difference between no value and zero.
                Long amountUpcoming = statement.isNull(amountUpcomingIndex) ? null : statement.getLong(amountUpcomingIndex);
                // History and details are stored as text and parsed into lists by their
                // converters.
                final List history = TaxEntity.TaxPayInfoListConverter.INSTANCE.parseTaxPayInfos(statement.getText(historyIndex));
                final List details = TaxEntity.TaxDetailsConverter.INSTANCE.parseDetails(statement.getText(detailsIndex));
                final Tax.Document.Type documentType = TaxDocumentEntity.DocumentTypeParser.INSTANCE.parse(statement.getText(documentTypeIndex));
                final String documentNumber = statement.getText(documentNumberIndex);

                // Document type and number are combined into a nested TaxDocumentEntity inside the
                // result.
                final TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                return new TaxUnitedEntity(rowId, description, document, amount, amountUpcoming, history, details);
            }

            return null;
        } finally {
            statement.close();
        }
    }
}
