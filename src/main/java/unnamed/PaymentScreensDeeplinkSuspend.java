package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment.usecase.ServiceInfo;
import ru.syredex.android.payment_v2.entities.PaymentV2Method;
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract$AppInfo;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

@vm2(c = "ru.syredex.android.common.navigation.InternalDeeplinkResolverImpl$handlePaymentScreens$2", f = "InternalDeeplinkResolver.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentScreensDeeplinkSuspend extends nbb implements Function2 {
    public final Uri uri;
    public final DeepLinkHandler2 resolver;

    public PaymentScreensDeeplinkSuspend(Uri uri, DeepLinkHandler2 deepLinkHandler2, qa2<? super PaymentScreensDeeplinkSuspend> continuation) {
        super(2, (qa2) continuation);
        this.uri = uri;
        this.resolver = deepLinkHandler2;
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        return (qa2<Unit>) (qa2) new PaymentScreensDeeplinkSuspend(this.uri, this.resolver, (qa2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so uri and resolver come from this instance and no
        // state is shared between calls.
        return ((PaymentScreensDeeplinkSuspend) (Object) create((zc2) obj, (qa2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads three query parameters from the deep link. services and bank_info are optional.
    // payment_method is required.
    @Override
    public final Object invokeSuspend(Object obj) {
        cd2 coroutineSingletons = cd2.COROUTINE_SUSPENDED;
        mp9.b(obj);
        Set<String> supportedPaths = DeepLinkHandler2.supportedPaths;
        Uri uri = this.uri;
        List list = nb3.a;
        String decodedParam = DeepLinkHandler2.uriParser.getDecodedParam(uri, "services");
        // If services is missing or parses to null, the list stays nb3.a.
        if (decodedParam != null) {
            Moshi serializer = this.resolver.serializer;
            ParameterizedType listType = Types.newParameterizedType(List.class, ServiceInfo.class);
            serializer.getClass();
            List list2 = (List) serializer.adapter(listType, Util.NO_ANNOTATIONS).fromJson(decodedParam);
            if (list2 == null) {
                list2 = nb3.a;
            }
            if (list2 != null) {
                list = list2;
            }
        }
        String decodedParam2 = DeepLinkHandler2.uriParser.getDecodedParam(this.uri, "bank_info");
        SelectSbpContract$AppInfo selectSbpContract$AppInfo = null;
        // If bank_info is absent, the app info stays null and is still passed on.
        if (decodedParam2 != null) {
            Moshi serializer2 = this.resolver.serializer;
            selectSbpContract$AppInfo = (SelectSbpContract$AppInfo) serializer2.adapter(SelectSbpContract$AppInfo.class, Util.NO_ANNOTATIONS).fromJson(decodedParam2);
        }
        String decodedParam3 = DeepLinkHandler2.uriParser.getDecodedParam(this.uri, "payment_method");
        PaymentV2Method paymentV2Method = null;
        if (decodedParam3 != null) {
            Moshi serializer3 = this.resolver.serializer;
            paymentV2Method = (PaymentV2Method) serializer3.adapter(PaymentV2Method.class, Util.NO_ANNOTATIONS).fromJson(decodedParam3);
        }
        PaymentV2Method paymentV2Method2 = paymentV2Method;
        // A missing payment_method, or one that parses to null, goes to Preconditions5.fail
        // instead of producing a result.
        if (paymentV2Method2 != null) {
            return new TripleList(list, selectSbpContract$AppInfo, paymentV2Method2);
        }
        Preconditions5.fail("Required value was null.");
        return null;
    }
}
