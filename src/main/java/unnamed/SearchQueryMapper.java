/*
 * Given an id, this takes the first two items of the list StringsKt.O returns for the query and a
 * space. It searches transport info with those items and the tag, then passes the result through a
 * result mapper and then an error mapper.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchQueryMapper implements Function1 {
    public final TransportInfoUseCase service;
    public final String query;
    public final String tag;

    public SearchQueryMapper(TransportInfoUseCase useCase, String str, String str2) {
        this.service = useCase;
        this.query = str;
        this.tag = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        // A null id throws NullPointerException here.
        l.getClass();
        List parts = StringsKt.O(this.query, new String[]{" "});
        String str = (String) parts.get(0);
        // The list needs at least two items, or get(1) throws IndexOutOfBoundsException; items
        // past the second are not used.
        String str2 = (String) parts.get(1);
        SingleFlatMap request = this.service.getRepository().searchTransportInfo(l, str, str2, null, this.tag);
        ResultFilter resultFilter = new ResultFilter(0);
        ResultMapper resultMapper = new ResultMapper(resultFilter);
        request.getClass();
        // The result mapper runs first, and the error mapper wraps its output.
        SingleMap mapped = new SingleMap(request, resultMapper);
        ErrorFilter errorFilter = new ErrorFilter(0);
        ErrorMapper errorMapper = new ErrorMapper(errorFilter);
        return new SingleMap(mapped, errorMapper);
    }
}
