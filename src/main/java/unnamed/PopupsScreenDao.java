package unnamed;

import java.util.List;

import kotlin.Unit;

public final class PopupsScreenDao implements ItemRepository {
    public final hu9 database;
    public final PopupsScreenInsertionAdapter insertAdapter;
    public final PopupsScreenUpdateAdapter updateAdapter;

    public PopupsScreenDao(hu9 database) {
        this.database = database;
        this.insertAdapter = new PopupsScreenInsertionAdapter();
        this.updateAdapter = new PopupsScreenUpdateAdapter();
    }

    @Override
    public final Object findAll(List screens, FetchLambda continuation) {
        // COROUTINE_SUSPENDED is passed back so the caller suspends. Any other result is replaced
        // by Unit.
        ah work = new ah(2, this, screens);
        Object transaction = mh2.e(continuation, this.database, work, false, true);
        if (transaction == cd2.COROUTINE_SUSPENDED) return transaction;
        return Unit.a;
    }

    @Override
    public final Object findByName(String screen, RefreshContinuation continuation) {

        be9 work = new be9(1, screen);
        Object transaction = mh2.e(continuation, this.database, work, false, true);

        if (transaction == cd2.COROUTINE_SUSPENDED) return transaction;

        return Unit.a;
    }

    @Override
    public final Object findByQuery(String query, DefScreenPopUpsFetch fetch) {

        j5a work = new j5a(query, this);
        // Flags are the reverse of the other methods (true, false). The result is returned as is,
        // not turned into Unit.
        Object transaction = mh2.e(fetch, this.database, work, true, false);

        return transaction;
    }

    @Override
    public final Object observeAll(List screens, nbb continuation) {

        // Same pattern as findAll: only the suspension marker is passed through.
        ce9 work = new ce9(1, this, screens);
        Object d = mh2.e(continuation, this.database, work, false, true);

        if (d == cd2.COROUTINE_SUSPENDED) return d;

        return Unit.a;
    }
}
