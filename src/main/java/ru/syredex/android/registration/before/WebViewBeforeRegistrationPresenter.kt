/*
 * A coroutine presenter with no body: the dispatcher provider goes to BaseCoroutinePresenter,
 * while the preference store and analytics are kept as properties.
 */
package ru.syredex.android.registration.before

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Analytics
import unnamed.DispatcherProvider
import unnamed.PreferenceStore2

class WebViewBeforeRegistrationPresenter(
    transaction: DispatcherProvider,
    val registrationRepository: PreferenceStore2,
    val errorHandler: Analytics
) : BaseCoroutinePresenter<Any>(transaction)
