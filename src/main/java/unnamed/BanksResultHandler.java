/*
 * Turns a list of banks into a JSON string. The list is wrapped in a BanksResult, paired with the
 * stored token in a Result, and serialized by the Moshi instance held on the second constructor
 * argument.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.webview.BanksResult;
import ru.syredex.android.webview.Result;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

public final class BanksResultHandler implements Function1
{
    public final String token;
    public final PackageHibernationChecker bus;

    public BanksResultHandler(String str, PackageHibernationChecker packageHibernationChecker)
    {
        this.token = str;
        this.bus = packageHibernationChecker;
    }

    @Override
    public final Object invoke(Object obj)
    {
        List list = (List) obj;
        // getClass only forces a NullPointerException on a null list before any wrapping.
        list.getClass();
        BanksResult banksResult = new BanksResult(list);
        String str = token;
        Result result = new Result<>(str, banksResult);
        Moshi converter = bus.settings;
        // The parameterized Result<BanksResult> type makes Moshi choose an adapter for the generic
        // payload rather than for raw Result.
        ParameterizedType resultType = Types.newParameterizedType(Result.class, BanksResult.class);
        converter.getClass();
        return converter.adapter(resultType, Util.NO_ANNOTATIONS).toJson(result);
    }
}
