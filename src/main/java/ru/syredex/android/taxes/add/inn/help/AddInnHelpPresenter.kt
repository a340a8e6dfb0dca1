/*
 * Presenter for the INN help screen. It holds navigationHub and adds no members to its coroutine
 * base presenter.
 */
package ru.syredex.android.taxes.add.inn.help

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AddInnHelpView
import unnamed.Analytics
import unnamed.DispatcherProvider

class AddInnHelpPresenter(
    private val navigationHub: Analytics,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<AddInnHelpView>(dispatcherProvider)
