package ru.syredex.android.taxes.about

import moxy.MvpView

/**
 * The about-taxes screen takes no commands from its presenter; the presenter only tracks the open.
 */
interface AboutTaxesView : MvpView
