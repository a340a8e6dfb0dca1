/*
 * Function with two jobs chosen by classId. Case 0 finds one sts row by number and returns it with
 * its related transport as a FullTransportBySts, or null when nothing matches. Any other value
 * inserts a list of owner entities through the owner DAO's insert adapter and returns Unit. The
 * lookup steps all rows to collect transport ids, resets, has the DAO fill the map, then builds
 * from the first row.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransportRelationQuery implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * first and second change meaning with classId. For 0 they are the number string and an
     * StsDao_Impl; otherwise they are a TransportOwnerDao_Impl and an ArrayList of entities.
     */
    public TransportRelationQuery(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        String str = "_id";
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0: {
                String str2 = (String) obj3;
                StsDao_Impl stsDao_Impl = (StsDao_Impl) obj2;
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                SqliteStatement sqliteStatementPrepare = databaseConnection.prepare("SELECT * FROM sts WHERE number = ?");
                try {
                    // The number is bound to the single placeholder at index 1 before any step.
                    sqliteStatementPrepare.bindText(1, str2);
                    int iLoad$ColumnIndexResolver = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, str);
                    int iLoad$ColumnIndexResolver2 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "transport_id");
                    int iLoad$ColumnIndexResolver3 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "number");
                    int iLoad$ColumnIndexResolver4 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "issue_date");
                    int iLoad$ColumnIndexResolver5 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "mark");
                    int iLoad$ColumnIndexResolver6 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "model");
                    int iLoad$ColumnIndexResolver7 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "year");
                    int iLoad$ColumnIndexResolver8 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "engine_power");
                    int iLoad$ColumnIndexResolver9 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "vin");
                    int iLoad$ColumnIndexResolver10 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "body_number");
                    int iLoad$ColumnIndexResolver11 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "is_127_error");
                    int iLoad$ColumnIndexResolver12 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "is_subscribed");
                    int iLoad$ColumnIndexResolver13 = ColumnIndexResolver.loadColumnIndex$ColumnIndexResolver(sqliteStatementPrepare, "organization_id");
                    // The map is keyed by transport_id rather than the sts _id, because the
                    // relation joins the sts row's transport_id to the transport's _id.
                    LongKeyMap<FullTransport> longSparseArray = new LongKeyMap<>(null);
                    // Every matching row is stepped here, though only the first is built below.
                    while (sqliteStatementPrepare.step()) {
                        longSparseArray.put(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver2), null);
                    }
                    // Rewinds so the step below reads the first matching row again.
                    sqliteStatementPrepare.reset();
                    stsDao_Impl.__fetchRelationshipTransportTableAsRpmApiTransportTransportEntity(databaseConnection, longSparseArray);
                    FullTransportBySts fullTransportBySts = null;
                    // Only the first row becomes a result; any further matches are ignored, and no
                    // match leaves null.
                    if (sqliteStatementPrepare.step()) {
                        long j = sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver);
                        long j2 = sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver2);
                        String text = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver3);
                        String text2 = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver4);
                        String text3 = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver5);
                        String text4 = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver6);
                        // year and engine_power are nullable and read as a boxed Integer and
                        // Double, so a NULL year gives null rather than 0.
                        Integer num = sqliteStatementPrepare.isNull(iLoad$ColumnIndexResolver7) ? null : Integer.valueOf((int) sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver7));
                        Double dValueOf = !sqliteStatementPrepare.isNull(iLoad$ColumnIndexResolver8) ? Double.valueOf(sqliteStatementPrepare.getDouble(iLoad$ColumnIndexResolver8)) : null;
                        String text5 = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver9);
                        String text6 = sqliteStatementPrepare.getText(iLoad$ColumnIndexResolver10);
                        // The flag columns hold integers, and any nonzero value means true.
                        boolean z = ((int) sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver11)) != 0;
                        boolean z2 = ((int) sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver12)) != 0;
                        // organization_id is the last constructor argument and may be null.
                        WidgetEntity widgetEntity = new WidgetEntity(j, j2, text, text2, text3, text4, num, dValueOf, text5, text6, z, z2, sqliteStatementPrepare.isNull(iLoad$ColumnIndexResolver13) ? null : Long.valueOf(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver13)));
                        FullTransport fullTransport = longSparseArray.get(sqliteStatementPrepare.getLong(iLoad$ColumnIndexResolver2));
                        // The sts row must have a related transport; a missing one throws instead
                        // of producing a null relation.
                        if (fullTransport == null) {
                            throw new IllegalStateException("Relationship item 'fullTransport' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'transport_id' and entityColumn named '_id'.");
                        }
                        fullTransportBySts = new FullTransportBySts(widgetEntity, fullTransport);
                    }
                    return fullTransportBySts;
                } finally {
                    // Closing in finally releases the statement on the match, no-match and thrown
                    // paths.
                    sqliteStatementPrepare.close();
                }
            }
            // Any classId other than 0 takes this branch, so fields built for case 0 fail here
            // with ClassCastException.
            default: {
                TransportOwnerDao_Impl transportOwnerDao_Impl = (TransportOwnerDao_Impl) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                // The whole list goes to one insert call on the given connection.
                transportOwnerDao_Impl.__insertAdapterOfTransportOwnerEntity.insert(databaseConnection2, arrayList);
                return Unit.INSTANCE;
            }
        }
    }
}
