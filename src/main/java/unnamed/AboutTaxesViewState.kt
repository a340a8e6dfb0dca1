package unnamed

import ru.syredex.android.taxes.about.AboutTaxesView

/**
 * The Moxy view state of AboutTaxesView, which has no commands to keep.
 */
class AboutTaxesViewState : CommandViewState<AboutTaxesView>(), AboutTaxesView
