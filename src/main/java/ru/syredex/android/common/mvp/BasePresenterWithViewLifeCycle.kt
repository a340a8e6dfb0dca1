/*
 * Presenter base that invokes attachAction with its SubscriptionHelper on every attachView and
 * calls d() on the shared subscriptions on detachView. The helper's subscribe and
 * addToSubscriptions both pass their value to P6.a_2.a together with that same subscriptions
 * object.
 */
package ru.syredex.android.common.mvp

import moxy.MvpView

abstract class BasePresenterWithViewLifeCycle<V : MvpView> : BasePresenter<V>() {

    protected val subscriptions = u6.b_2()
    protected val subscriptionHelper = SubscriptionHelper()

    abstract val attachAction: ((SubscriptionHelper) -> Unit)?

    override fun attachView(view: V) {
        super.attachView(view)
        attachAction?.invoke(subscriptionHelper)
    }

    override fun detachView(view: V) {
        super.detachView(view)
        subscriptions.d()
    }

    inner class SubscriptionHelper {

        fun <T> subscribe(flowable: r6.h_2<T>, subscriber: S6.a_2<T>): u6.c_2 = P6.a_2.a(
            flowable.d0(Q6.a_2.c())
                .L(t6.a_2.a())
                .f0(subscriber),
            subscriptions
        )

        fun u6.c_2.addToSubscriptions() {
            P6.a_2.a(this, subscriptions)
        }
    }
}
