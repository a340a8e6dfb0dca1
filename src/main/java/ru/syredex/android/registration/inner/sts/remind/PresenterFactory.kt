/*
 * Builds the remind presenter from the app component for moxyPresenter.
 */
package ru.syredex.android.registration.inner.sts.remind

import ru.syredex.android.common.app.App

internal object PresenterFactory : (() -> AddStsRemindBottomPresenter) {

    override fun invoke() = App.appComponent.addStsRemindBottomPresenter()
}
