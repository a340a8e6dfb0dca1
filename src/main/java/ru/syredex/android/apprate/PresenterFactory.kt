package ru.syredex.android.apprate

/**
 * Moxy calls this when it needs a presenter. The presenter needs nothing from the app-wide component.
 */
internal object PresenterFactory : () -> AppRatePresenter {
    override fun invoke(): AppRatePresenter {
        return AppRatePresenter()
    }
}
