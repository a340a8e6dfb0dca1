package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import ru.syredex.android.payment.usecase.ServiceInfo;
import ru.syredex.android.payment_v2.entities.PaymentV2Method;
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

/**
 * The direct payment deep link's parameters, read when built (DeepLinkHandler2 builds it on the io
 * dispatcher): the services paid for, the bank's app and the payment method.
 */
public final class PaymentScreensDeeplinkSuspend {
    public final Uri uri;
    public final Moshi serializer;
    public final List<ServiceInfo> ids;
    public final SelectSbpContract.AppInfo appInfo;
    public final PaymentV2Method method;

    public PaymentScreensDeeplinkSuspend(Uri uri, Moshi serializer) throws java.io.IOException {
        this.uri = uri;
        this.serializer = serializer;
        TripleList params = invokeSuspend();
        this.ids = params.ids;
        this.appInfo = params.appInfo;
        this.method = params.method;
    }

    // Reads three query parameters from the deep link. services and bank_info are optional.
    // payment_method is required.
    private TripleList invokeSuspend() throws java.io.IOException {
        Uri uri = this.uri;
        List list = Collections.emptyList();
        String decodedParam = DeepLinkHandler2.UriParser.getDecodedParam(uri, "services");
        // If services is missing or parses to null, the list stays empty.
        if (decodedParam != null) {
            Moshi serializer = this.serializer;
            ParameterizedType listType = Types.newParameterizedType(List.class, ServiceInfo.class);
            serializer.getClass();
            List list2 = (List) serializer.adapter(listType, Util.NO_ANNOTATIONS).fromJson(decodedParam);
            if (list2 == null) {
                list2 = Collections.emptyList();
            }
            if (list2 != null) {
                list = list2;
            }
        }
        String decodedParam2 = DeepLinkHandler2.UriParser.getDecodedParam(this.uri, "bank_info");
        SelectSbpContract.AppInfo selectSbpContract$AppInfo = null;
        // If bank_info is absent, the app info stays null and is still passed on.
        if (decodedParam2 != null) {
            Moshi serializer2 = this.serializer;
            selectSbpContract$AppInfo = (SelectSbpContract.AppInfo) serializer2.adapter(SelectSbpContract.AppInfo.class, Util.NO_ANNOTATIONS).fromJson(decodedParam2);
        }
        String decodedParam3 = DeepLinkHandler2.UriParser.getDecodedParam(this.uri, "payment_method");
        PaymentV2Method paymentV2Method = null;
        if (decodedParam3 != null) {
            Moshi serializer3 = this.serializer;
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

    private static final class TripleList {
        final List<ServiceInfo> ids;
        final SelectSbpContract.AppInfo appInfo;
        final PaymentV2Method method;

        TripleList(List<ServiceInfo> ids, SelectSbpContract.AppInfo appInfo, PaymentV2Method method) {
            this.ids = ids;
            this.appInfo = appInfo;
            this.method = method;
        }
    }
}
