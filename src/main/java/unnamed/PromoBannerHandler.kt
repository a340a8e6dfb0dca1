/*
 * A function-reference adapter that treats its receiver as a PaymentV2SuccessPresenter. It
 * forwards widget actions to the presenter's promo-banner producer with the arguments swapped, and
 * ignores values of any other type.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syredex.android.payment_v2.success.PaymentV2SuccessPresenter

class PromoBannerHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any, Bundle, Unit> {
    override fun invoke(p1: Any, p2: Bundle) {
        val presenter = receiver as PaymentV2SuccessPresenter
        if (p1 is WidgetAction) {
            presenter.promoBannersProducer.handleWidgetAction(p2, p1)
        }
    }
}
