/*
 * Handles a click on one option of an extra service. When the holder's callback is set, it is
 * given the service item plus a bundle of two pairs. "KEY_DATA" holds FeedbackTab.OPTION, and
 * "key_service_info" holds a ServiceInfo of service id, option id and renew flag.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment.usecase.ServiceInfo;

public final class ServiceOptionClickListener implements View.OnClickListener {
    public final ExtraServicesHolder listener;
    public final ExtraServiceVo item;
    public final OptionVo serviceData;

    public ServiceOptionClickListener(ExtraServicesHolder extraServicesHolder, ExtraServiceVo extraServiceVo, OptionVo optionVo) {
        this.listener = extraServicesHolder;
        this.item = extraServiceVo;
        this.serviceData = optionVo;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.listener.callback;
        // With no callback set, the click does nothing.
        if (function2 != null) {
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair<>("KEY_DATA", FeedbackTab.OPTION);
            ExtraServiceVo extraServiceVo = this.item;
            pairArr[1] = new Pair<>("key_service_info", new ServiceInfo(extraServiceVo.serviceId, this.serviceData.id, extraServiceVo.isRenew));
            function2.invoke(extraServiceVo, BundleFactory.build(pairArr));
        }
    }
}
