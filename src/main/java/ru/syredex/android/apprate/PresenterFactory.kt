package ru.syredex.android.apprate

import ru.syredex.android.common.app.App

/**
 * Moxy calls this when it needs a presenter. The instance comes from the app-wide component.
 */
internal object PresenterFactory : () -> AppRatePresenter {
    override fun invoke(): AppRatePresenter {
        return App.provideAppComponent().appRatePresenter()
    }
}
