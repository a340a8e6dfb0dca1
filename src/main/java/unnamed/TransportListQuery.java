/*
 * Loads every transport row together with its related records. A first pass steps all rows to
 * collect each transport _id into five id-keyed maps, then resets the statement and hands each map
 * to the matching DAO fetch. A second pass builds a Transport per row and wraps it with the five
 * looked-up relations in a FullTransport. The statement is closed on every path.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import ru.syredex.android.profile.entities.Transport;

public final class TransportListQuery implements Function1 {
    public final TransportDao_Impl dao;

    public TransportListQuery(TransportDao_Impl transportDao_Impl) {
        this.dao = transportDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        TransportDao_Impl transportDao_Impl = this.dao;
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        SqliteStatement sqliteStatementPrepare = databaseConnection.prepare("SELECT * FROM transport");
        try {
            // Column indexes are resolved by name once, before stepping, so column order in the
            // result does not matter.
            int iLoad$ColumnIndexResolver = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "_id");
            int iLoad$ColumnIndexResolver2 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "profile_id");
            int iLoad$ColumnIndexResolver3 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "custom_name");
            int iLoad$ColumnIndexResolver4 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "plate_number");
            int iLoad$ColumnIndexResolver5 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "plate_region");
            int iLoad$ColumnIndexResolver6 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "fines_count");
            int iLoad$ColumnIndexResolver7 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "is_fines_loaded");
            // Each map starts with every transport id as a key with a null value; these are the
            // maps given to the fetch calls below.
            LongKeyMap<WidgetEntity> longSparseArray = new LongKeyMap<>(null);
            LongKeyMap<PolicyEntity> longSparseArray2 = new LongKeyMap<>(null);
            LongKeyMap<DcEntity> longSparseArray3 = new LongKeyMap<>(null);
            LongKeyMap<PtsRecord> longSparseArray4 = new LongKeyMap<>(null);
            LongKeyMap<TransportOwnerEntity> longSparseArray5 = new LongKeyMap<>(null);
            // A repeated _id only rewrites the same null entry, so each id appears once per map.
            while (sqliteStatementPrepare.step()) {
                longSparseArray.put(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver), null);
                longSparseArray2.put(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver), null);
                longSparseArray3.put(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver), null);
                longSparseArray4.put(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver), null);
                longSparseArray5.put(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver), null);
            }
            // Rewinding lets the second loop read the same rows again from the first one.
            sqliteStatementPrepare.reset();
            // All related data is fetched before any result is built, so the row loop below only
            // does map lookups.
            transportDao_Impl.__fetchRelationshipStsTableAsWidgetEntity(databaseConnection, longSparseArray);
            transportDao_Impl.__fetchRelationshipPolicyTableAsPolicyEntity(databaseConnection, longSparseArray2);
            transportDao_Impl.__fetchRelationshipDcTableAsDcEntity(databaseConnection, longSparseArray3);
            transportDao_Impl.__fetchRelationshipPtsTableAsPtsRecord(databaseConnection, longSparseArray4);
            transportDao_Impl.__fetchRelationshipTransportOwnerTableAsTransportOwnerEntity(databaseConnection, longSparseArray5);
            ArrayList arrayList = new ArrayList<>();
            while (sqliteStatementPrepare.step()) {
                long j = sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver);
                long j2 = sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver2);
                String text = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver3);
                // plate_number and plate_region may be NULL and become null, while custom_name is
                // read with getText directly.
                String text2 = sqliteStatementPrepare.isNull(iLoad$ColumnIndexResolver4) ? null : sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver4);
                String text3 = sqliteStatementPrepare.isNull(iLoad$ColumnIndexResolver5) ? null : sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver5);
                int i = (int) sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver6);
                // is_fines_loaded is stored as an integer, and any nonzero value is true: 1 gives
                // true, 0 gives false.
                boolean z = ((int) sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver7)) != 0;
                Transport transport = new Transport(j, j2, text, text2, text3, i, z);
                // A relation whose map entry is still null is passed to FullTransport as null.
                WidgetEntity widgetEntity = longSparseArray.get(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver));
                PolicyEntity policyEntity = longSparseArray2.get(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver));
                DcEntity dcEntity = longSparseArray3.get(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver));
                PtsRecord ptsRecord = longSparseArray4.get(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver));
                TransportOwnerEntity ownerEntity = longSparseArray5.get(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver));
                arrayList.add(new FullTransport(transport, widgetEntity, policyEntity, dcEntity, ptsRecord, ownerEntity));
            }
            // An empty table yields an empty list, not null.
            return arrayList;
        } finally {
            // Closing in finally releases the statement even if a column lookup or a fetch throws.
            sqliteStatementPrepare.close();
        }
    }
}
