/*
 * Adds nothing to BasePresenter but its WebViewAfterRegistrationView view type.
 */
package ru.syredex.android.registration.after

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.WebViewAfterRegistrationView

class WebViewAfterRegistrationPresenter : BasePresenter<WebViewAfterRegistrationView>()
