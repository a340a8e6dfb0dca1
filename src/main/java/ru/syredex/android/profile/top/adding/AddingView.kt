package ru.syredex.android.profile.top.adding

import android.os.Bundle
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.MvpBaseView

/**
 * The adding activity (AddingActivity): a loader while a document is sent, the added item when it
 * is saved, and a payload to open.
 */
interface AddingView : MvpBaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFromPayload(payload: Bundle)

    /** Opens the fines tab at the added item. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTargetItem(id: Long)

    /** The captcha page the backend asked for; its answer comes back under key. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCaptcha(args: unnamed.UrlArgs, key: String)
}
