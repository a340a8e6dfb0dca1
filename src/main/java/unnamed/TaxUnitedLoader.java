package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Tax;

/**
 * Loads one taxes_united row by id on the given connection and returns its entity, or null when no
 * row has that id.
 */
public final class TaxUnitedLoader implements Function1 {
    public final long taxId;

    public TaxUnitedLoader(long taxId, TaxRepository taxRepository) {
        this.taxId = taxId;
    }

    @Override
    public final Object invoke(Object obj) {

        final long id = this.taxId;
        final DatabaseConnection connection = (DatabaseConnection) obj;

        connection.getClass();

        final String sql = "SELECT * FROM taxes_united WHERE _id = ?";
        final SqliteStatement statement = connection.compileStatement(sql);

        try {
             statement.bindLong(1, id);
            // Column indexes are looked up by name, so the result does not depend on the column
            // order of SELECT *.
            final int idIndex = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            final int descriptionIndex = ColumnIndexResolver.requireColumnIndex(statement, "description");
            final int amountIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount");
            final int amountUpcomingIndex = ColumnIndexResolver.requireColumnIndex(statement, "amount_upcoming");
            final int historyIndex = ColumnIndexResolver.requireColumnIndex(statement, "history");
            final int detailsIndex = ColumnIndexResolver.requireColumnIndex(statement, "details");
            final int documentTypeIndex = ColumnIndexResolver.requireColumnIndex(statement, "document_type");
            final int documentNumberIndex = ColumnIndexResolver.requireColumnIndex(statement, "document_number");
            // Only one step is taken, so at most the first matching row is read.
            final boolean hasRow = statement.step();
            final TaxUnitedEntity empty = null;

            if (hasRow) {
                final long rowId = statement.getLong(idIndex);
                final String description = statement.getString(descriptionIndex);
                final long amount = statement.getLong(amountIndex);
                // amount_upcoming may be NULL; that is kept as a null Long instead of being read
                // as a number.
                Long amountUpcoming = statement.isNull(amountUpcomingIndex) ? null : statement.getLong(amountUpcomingIndex);
                final TaxPayInfoListConverter historyConverter = null;
                final List history = historyConverter.parseTaxPayInfos(statement.getString(historyIndex));
                final List details = TaxDetailsConverter.parseDetails(statement.getString(detailsIndex));
                final Tax.Document.Type documentType = DocumentTypeParser.fromString(statement.getString(documentTypeIndex));
                final String documentNumber = statement.getString(documentNumberIndex);

                // The document type and number are grouped into one document value before the
                // entity is built.
                final TaxDocumentEntity document = new TaxDocumentEntity(documentType, documentNumber);
                final TaxUnitedEntity entity = new TaxUnitedEntity(rowId, description, document, amount, amountUpcoming, history, details);

                return entity;
            }

            return empty;
        } finally {
            // Closing in finally covers the row case, the no-row case and any exception thrown
            // while reading.
            statement.close();
        }
    }
}
