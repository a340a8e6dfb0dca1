package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class TaxDaoImpl implements TaxDao {

    public final hu9 database;
    public final xd3 upsertAdapter;

    public TaxDaoImpl(hu9 database) {
        this.database = database;
        this.upsertAdapter = new xd3(new TaxInsertionAdapter(), new TaxUpdateAdapter());
    }

    @Override
    public final Object deleteAll(sa2 continuation) {
        IndexedSqlAction deleteCallable = new IndexedSqlAction(1);
        Object result = mh2.e(continuation, database, deleteCallable, false, true);
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final fpa observeByIds(List ids) {
        ids.getClass();

        StringBuilder sql = new StringBuilder("SELECT * FROM taxes WHERE _id IN (");
        String buildedSql = TextBuilders.buildString(ids, sql, ")");

        TaxCursorMapper readCallable = new TaxCursorMapper(buildedSql, ids, this);

        hu9 database = this.database;
        return CoroutineLauncher2.launchSingle(
              database.i().v0(t26.a.a),
              new RxCreateSingleCoroutine(
                    database,
                    false,
                    readCallable,
                    null
              )
        );
    }

    @Override
    public final Object getById(long id, TaxLoadContinuation continuation) {
        TaxByIdQuery readCallable = new TaxByIdQuery(id, this);

        return mh2.e(continuation, database, readCallable, true, false);
    }

    @Override
    public final na4 observeAll() {
        String[] tables = new String[]{"taxes"};
        ObserveTaxesQuery mapper = new ObserveTaxesQuery();

        return oa4.d(
              database,
              false,
              tables,
              mapper
        );
    }

    @Override
    public final Object updateStatus(String id, String status, sa2 continuation) {
        TaxStatusUpdate writeCallable = new TaxStatusUpdate(id, status);
        Object result = mh2.e(continuation, database, writeCallable, false, true);
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getAll(sa2 continuation) {
        TaxListReader taxListReader = new TaxListReader();
        return mh2.e(continuation, database, taxListReader, true, false);
    }

    @Override
    public final Object getAllIds(TaxIdsContinuation continuation) {
        TaxesQuery query = new TaxesQuery();
        return mh2.e(continuation, database, query, true, false);
    }

    @Override
    public final Object getByNameAndType(
          String string,
          String string2,
          sa2 continuation
    ) {
        TaxSearchFunction function = new TaxSearchFunction(string, string2, this);
        return mh2.e(continuation, database, function, true, false);
    }

    @Override
    public final Object findByNameAndType(
          String str,
          String str2,
          GetNotPaidTaxesIdsContinuation continuation
    ) {
        TaxesByDocumentQuery query = new TaxesByDocumentQuery(str, str2, this);
        return mh2.e(continuation, database, query, true, false);
    }

    @Override
    public final Object getByIds(List ids, SyncTaxesContinuation continuation) {
        StringBuilder sql = SqlStringBuilders.create("SELECT * FROM taxes WHERE _id IN (");
        String buildedSql = TextBuilders.buildString(ids, sql, ")");

        TaxLoadFunction taxLoadFunction = new TaxLoadFunction(buildedSql, ids, this);

        return mh2.e(continuation, database, taxLoadFunction, true, false);
    }

    @Override
    public final Object getAllTaxes(DebtsCountContinuation continuation) {
        AllTaxesQuery observeQuery = new AllTaxesQuery();
        return mh2.e(continuation, database, observeQuery, true, false);
    }

    @Override
    public final Object deleteByIds(ArrayList list, UpdateTaxesInnerCoroutine continuation) {
        StringBuilder builder = SqlStringBuilders.create("DELETE FROM taxes WHERE _id IN (");
        SqlHelper.appendPlaceholders(list.size(), builder);
        builder.append(")");

        String deleteIdsQuery = builder.toString();
        BindLongListFunction bindFunction = new BindLongListFunction(deleteIdsQuery, list);

        Object result = mh2.e(continuation, database, bindFunction, false, true);
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getCount(ReviewObjectContinuation2 continuation) {
        TaxCountQuery query = new TaxCountQuery();
        return mh2.e(continuation, database, query, true, false);
    }

    @Override
    public final Object insertAll(List list, sa2 continuation) {
        TaxInsertStatement function = new TaxInsertStatement(this, list);
        Object result = mh2.e(continuation, database, function, false, true);
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getLatest(DebtsCountContinuation continuation) {
        LatestTaxQuery loadTax = new LatestTaxQuery();
        return mh2.e(continuation, database, loadTax, true, false);
    }

}
