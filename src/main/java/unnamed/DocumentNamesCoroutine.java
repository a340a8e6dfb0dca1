/*
 * Combines a transport list and a document-name map into a DocumentsNamesResult.Data that holds
 * two name lookups plus the original map. b receives both inputs with a continuation, stores them
 * on a fresh instance and runs invokeSuspend on it at once. The fields must therefore be set
 * before invokeSuspend reads them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.Transport;

@vm2(c = "ru.syredex.android.fines.list.usescases.SubscribeToDocumentsNamesUseCase$invoke$1", f = "SubscribeToDocumentsNamesUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DocumentNamesCoroutine extends nbb implements qr4 {
    public DocumentNamesCoroutine(int i, qa2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Map map = (Map) obj2;
        qa2 continuation = (qa2) obj3;
        // Each call builds a new instance, so inputs from one call never share fields with
        // another.
        DocumentNamesCoroutine coroutine = new DocumentNamesCoroutine(3, continuation);
        coroutine.transports = list;
        coroutine.documentNames = map;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    public List transports;
    public Map documentNames;

    // Maps each transport's display name by its STS id and by its own id.
    @Override
    public final Object invokeSuspend(Object obj) {
        cd2 coroutineSingletons = cd2.COROUTINE_SUSPENDED;
        mp9.b(obj);
        Iterable transports = this.transports;
        Map names = this.documentNames;
        Iterable v = transports;
        int iCapacityFor = hp6.a(yu1.l(v, 10));
        // The capacity comes from hp6.a over yu1.l of the list, but is never below 16.
        Map linkedHashMap = new LinkedHashMap(iCapacityFor < 16 ? 16 : iCapacityFor);
        for (Object element : v) {
            Transport transport = (Transport) element;
            Sts sts = transport.getSts();
            // Transports without an STS all share the key 0L, and a later transport overwrites an
            // earlier one on any repeated key: two STS-less transports "A" then "B" leave {0=B}.
            Long key = sts != null ? sts.getId() : 0L;
            linkedHashMap.put(key, transport.getDisplayName());
        }
        Iterable transports2 = (transports);
        int i = hp6.a(yu1.l(transports2, 10));
        Map linkedHashMap2 = new LinkedHashMap(i < 16 ? 16 : i);
        for (Object element2 : transports2) {
            Transport transport2 = (Transport) element2;
            long jLongValue = transport2.getId();
            linkedHashMap2.put(Long.valueOf(jLongValue), transport2.getDisplayName());
        }
        // documentNames is passed through unchanged as the third value.
        return new DocumentsNamesResult.Data(linkedHashMap, linkedHashMap2, names);
    }
}
