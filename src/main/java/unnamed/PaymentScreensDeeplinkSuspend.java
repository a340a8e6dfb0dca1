/*
 * Parses a payment deep link eagerly. The constructor calls parseParams, which reads the decoded
 * services, bank_info and payment_method query values. It turns each one from JSON with the given
 * Moshi instance and returns them in a TripleList, which the constructor unpacks into three final
 * fields. An IOException from fromJson propagates out of the constructor.
 */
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
        TripleList params = parseParams();
        this.ids = params.ids;
        this.appInfo = params.appInfo;
        this.method = params.method;
    }

    private TripleList parseParams() throws java.io.IOException {
        Uri uri = this.uri;
        List list = Collections.emptyList();
        String servicesParam = DeepLinkHandler2.UriParser.getDecodedParam(uri, "services");
        // If services is missing or parses to null, the list stays empty.
        if (servicesParam != null) {
            Moshi serializer = this.serializer;
            // The adapter is built for List<ServiceInfo>, so services must be a JSON array of
            // those objects.
            ParameterizedType listType = Types.newParameterizedType(List.class, ServiceInfo.class);
            serializer.getClass();
            List services = (List) serializer.adapter(listType, Util.NO_ANNOTATIONS).fromJson(servicesParam);
            if (services == null) {
                services = Collections.emptyList();
            }
            if (services != null) {
                list = services;
            }
        }
        String bankInfoParam = DeepLinkHandler2.UriParser.getDecodedParam(this.uri, "bank_info");
        SelectSbpContract.AppInfo appInfo = null;
        // bank_info is optional; if it is absent, appInfo stays null.
        if (bankInfoParam != null) {
            appInfo = (SelectSbpContract.AppInfo) this.serializer.adapter(SelectSbpContract.AppInfo.class, Util.NO_ANNOTATIONS).fromJson(bankInfoParam);
        }
        String paymentMethodParam = DeepLinkHandler2.UriParser.getDecodedParam(this.uri, "payment_method");
        PaymentV2Method paymentV2Method = null;
        // payment_method is the only value that must be present.
        if (paymentMethodParam != null) {
            paymentV2Method = (PaymentV2Method) this.serializer.adapter(PaymentV2Method.class, Util.NO_ANNOTATIONS).fromJson(paymentMethodParam);
        }
        if (paymentV2Method != null) {
            return new TripleList(list, appInfo, paymentV2Method);
        }
        // This is reached when payment_method is absent or decodes to null. Preconditions5.fail
        // receives the message, and parseParams then returns null.
        Preconditions5.fail("Required value was null.");
        return null;
    }

    /**
     * Carries the three decoded values out of parseParams, so the constructor can assign all of
     * its final fields from a single parse.
     */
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
