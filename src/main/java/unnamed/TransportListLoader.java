/*
 * Loads every transport row with its related records in two passes over one compiled "SELECT *
 * FROM transport" statement. The first pass collects each row's _id as a key in five maps. The
 * TransportDao fill methods then load the related rows into those maps. After reset, a second pass
 * builds a TransportEntity for each row and pairs it with the matching map entries in a
 * FullTransport. The finally block closes the statement whether loading succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TransportListLoader implements Function1 {
    public final TransportDao loader;

    public TransportListLoader(TransportDao transportDao) {
        this.loader = transportDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqliteStatement statement;
        DatabaseConnection database = (DatabaseConnection) obj;
        String sql = "SELECT * FROM transport";
        statement = database.compileStatement(sql);

        try {
            // Column positions are resolved by name once, before the loops, which then read each
            // row by index.
            int indexId = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int indexProfileId = ColumnIndexResolver.requireColumnIndex(statement, "profile_id");
            int indexCustomName = ColumnIndexResolver.requireColumnIndex(statement, "custom_name");
            int indexPlateNumber = ColumnIndexResolver.requireColumnIndex(statement, "plate_number");
            int indexPlateRegion = ColumnIndexResolver.requireColumnIndex(statement, "plate_region");
            int indexFinesCount = ColumnIndexResolver.requireColumnIndex(statement, "fines_count");
            int indexisFinesLoaded = ColumnIndexResolver.requireColumnIndex(statement, "is_fines_loaded");
            si6<WidgetEntity> stsMap = new si6<>(null);
            si6<PolicyEntity> policiesMap = new si6<>(null);
            si6<DcEntity> dcMap = new si6<>(null);
            si6<PtsRecord> ptsMap = new si6<>(null);
            si6<TransportOwnerEntity> transportOwnersMap = new si6<>(null);
            // Each map gets the row's _id as a key with a null placeholder, so the fill calls know
            // which transports to load.
            while (statement.step()) {
                stsMap.h(statement.getLong(indexId), null);
                policiesMap.h(statement.getLong(indexId), null);
                dcMap.h(statement.getLong(indexId), null);
                ptsMap.h(statement.getLong(indexId), null);
                transportOwnersMap.h(statement.getLong(indexId), null);
            }
            // reset rewinds the statement, so the second loop sees the same rows again from the
            // start.
            statement.reset();
            TransportDao dao = this.loader;
            // The fills run between the two passes: after all keys are known and before the second
            // loop looks them up.
            dao.fillSts(database, stsMap);
            dao.fillPolicies(database, policiesMap);
            dao.fillDcs(database, dcMap);
            dao.fillPts(database, ptsMap);
            dao.fillTransportOwners(database, transportOwnersMap);
            ArrayList result = new ArrayList();
            while (statement.step()) {
                long _tmpId = statement.getLong(indexId);
                long _tmpProfileId = statement.getLong(indexProfileId);
                String _tmpCustomName = statement.getString(indexCustomName);
                String _tmpPlateNumber;
                // Plate number and region are nullable and are checked with isNull; custom_name is
                // read without a check.
                if (statement.isNull(indexPlateNumber)) {
                    _tmpPlateNumber = null;
                } else {
                    _tmpPlateNumber = statement.getString(indexPlateNumber);
                }
                String _tmpPlateRegion;
                if (statement.isNull(indexPlateRegion)) {
                    _tmpPlateRegion = null;
                } else {
                    _tmpPlateRegion = statement.getString(indexPlateRegion);
                }
                // fines_count is read as a long and narrowed to int. is_fines_loaded counts any
                // nonzero value as true, so 1 gives true and 0 gives false.
                int _tmpFinesCount = (int)statement.getLong(indexFinesCount);
                boolean _tmpIsFinesLoaded;
                _tmpIsFinesLoaded = ((int)statement.getLong(indexisFinesLoaded)) != 0;
                TransportEntity _tmpTransportEntity = new TransportEntity(_tmpId, _tmpProfileId, _tmpCustomName, _tmpPlateNumber, _tmpPlateRegion, _tmpFinesCount, _tmpIsFinesLoaded);
                // Each related record is taken from its map by the same _id key that the first
                // pass used.
                WidgetEntity _tmpF_sts = stsMap.d(statement.getLong(indexId));
                PolicyEntity _tmpF_policies = policiesMap.d(statement.getLong(indexId));
                DcEntity _tmpF_dc = dcMap.d(statement.getLong(indexId));
                PtsRecord _tmpF_pts = ptsMap.d(statement.getLong(indexId));
                TransportOwnerEntity _tmpF_transportOwners = transportOwnersMap.d(statement.getLong(indexId));
                FullTransport _item = new FullTransport(_tmpTransportEntity, _tmpF_sts, _tmpF_policies, _tmpF_dc, _tmpF_pts, _tmpF_transportOwners);
                result.add(_item);
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
