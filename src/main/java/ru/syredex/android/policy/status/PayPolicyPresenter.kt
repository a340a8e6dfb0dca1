/*
 * Binds a PayPolicyView through BasePresenter and keeps the interactor and resource provider it is
 * given, plus a Bundle that starts out null.
 */
package ru.syredex.android.policy.status

import android.os.Bundle
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.PayPolicyInteractor
import unnamed.PayPolicyResourceProvider
import unnamed.PayPolicyView

class PayPolicyPresenter(
    private val interactor: PayPolicyInteractor,
    private val resourceProvider: PayPolicyResourceProvider
) : BasePresenter<PayPolicyView>() {

    private var savedState: Bundle? = null

}
