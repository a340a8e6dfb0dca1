/*
 * Turns the launch arguments into one editing fragment and one analytics event. `openDocument`
 * reads the document type and both ids, maps the type to a fragment factory, tracks the matching
 * screen event and asks the view to show the fragment. `onFirstViewAttach` forwards the same
 * arguments to notification handling. Both methods need `arguments` to be set first, which the
 * activity does inside its presenter factory.
 */
package ru.syredex.android.profile.top.common

import android.os.Bundle
import javax.inject.Inject
import unnamed.EventTracker as AnalyticsManager
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationHelper
import ru.syredex.android.common.notification.NotificationModel
import unnamed.AppUtils
import ru.syredex.android.profile.dl.ProfileDlFragment
import ru.syredex.android.profile.inn.ProfileInnFragment
import ru.syredex.android.profile.organization.ProfileOrganizationFragment
import ru.syredex.android.profile.passport.ProfilePassportFragment
import ru.syredex.android.profile.snils.ProfileSnilsFragment
import ru.syredex.android.profile.top.DocumentType
import ru.syredex.android.profile.top.common.ProfileCommonDocumentActivity.ScreenSource
import ru.syredex.android.profile.transport.ProfileTransportFragment
import ru.syredex.android.profile.transport.dc.ProfileDcFragment
import ru.syredex.android.profile.transport.policy.edit.PolicyEditingFragment
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment
import ru.syredex.android.profile.transport.sts.ProfileStsFragment

@InjectViewState
class ProfileCommonDocumentPresenter @Inject constructor(
    private val notificationModel: NotificationModel,
    private val notificationHelper: NotificationHelper,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<ProfileCommonDocumentView>() {

    /**
     * Reading this before the activity's factory assigns it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var arguments: Bundle

    fun openDocument() {
        // -1 marks an absent extra, but only a missing type is rejected; a missing document id or
        // parent id flows on as -1.
        val type = arguments.getInt(ARGUMENT_DOCUMENT_TYPE, -1)
        val debtId = arguments.getLong(ARGUMENT_DOCUMENT_ID, -1)
        val parentDebtId = arguments.getLong(ARGUMENT_PARENT_DOCUMENT_ID, -1)
        if (type == -1) throw IllegalArgumentException()

        // The STS event stays as the default for TRANSPORT, PTS, DC, OSAGO and STS; only the INN,
        // DL, ORGANIZATION, PASSPORT and SNILS branches overwrite it.
        var eventResId = R.string.event_profile_edit_sts_screen

        // Because this `when` is used as an expression, it must cover every `DocumentType`, so a
        // new constant will not compile until it gets a branch here.
        val fragment = when (DocumentType.fromValue(type)) {
            DocumentType.TRANSPORT -> {
                // Intents from plain `createDocumentIntent` carry no debt type, so it is null
                // here, and the screen falls back to OTHER.
                val debtType = arguments.getParcelable<DebtType>(ARGUMENT_DEBT_TYPE)
                val screen =
                    arguments.getParcelable<ScreenSource>(ARGUMENT_FROM_SCREEN) ?: ScreenSource.OTHER
                val showOsagoDialog = arguments.getBoolean(ARGUMENT_SHOW_ADD_OSAGO_DIALOG, false)

                ProfileTransportFragment.newInstance(
                    presetTransportId = debtId,
                    presetDebtType = debtType,
                    fromScreen = screen,
                    showOsagoDialog = showOsagoDialog
                )
            }
            // PTS, DC and STS take the parent id as `policyId`, so an intent built with
            // `createDocumentIntent` gives them `policyId` -1.
            DocumentType.PTS -> ProfilePtsFragment.newInstance(
                policyId = parentDebtId,
                ptsId = debtId
            )
            DocumentType.DC -> ProfileDcFragment.newInstance(
                policyId = parentDebtId,
                dcId = debtId
            )
            DocumentType.STS -> ProfileStsFragment.newInstance(
                policyId = parentDebtId,
                stsId = debtId
            )
            DocumentType.OSAGO -> PolicyEditingFragment.newInstance(debtId)
            DocumentType.INN -> {
                eventResId = R.string.event_profile_edit_inn_screen
                ProfileInnFragment.newInstance(debtId)
            }
            DocumentType.DL -> {
                eventResId = R.string.event_profile_edit_dl_screen
                ProfileDlFragment.newInstance(debtId)
            }
            DocumentType.ORGANIZATION -> {
                eventResId = R.string.event_profile_edit_organization_screen
                ProfileOrganizationFragment.newInstance(debtId)
            }
            DocumentType.PASSPORT -> {
                eventResId = R.string.event_profile_edit_passport_screen
                ProfilePassportFragment.newInstance(debtId)
            }
            DocumentType.SNILS -> {
                eventResId = R.string.event_profile_edit_snils_screen
                ProfileSnilsFragment.newInstance(debtId)
            }
        }

        // The event fires once per `openDocument` call, and the activity calls it only when
        // `savedInstanceState` is null.
        analyticsManager.trackEvent(eventResId)
        viewState.showFragment(fragment)
    }

    override fun onFirstViewAttach() {
        // Moxy calls this once per presenter when the first view attaches, so notification extras
        // are handled once even if the activity is recreated.
        AppUtils.handleNotificationExtras(arguments, notificationModel, notificationHelper)
    }

    companion object {
        /**
         * Both this presenter and the activity's intent factories use these keys; the notification
         * keys are separate string literals in the activity.
         */
        const val ARGUMENT_DOCUMENT_TYPE = "argument_document_type"
        const val ARGUMENT_DOCUMENT_ID = "argument_document_id"
        const val ARGUMENT_PARENT_DOCUMENT_ID = "argument_parent_document_id"
        const val ARGUMENT_DEBT_TYPE = "argument_debt_type"
        const val ARGUMENT_FROM_SCREEN = "argument_from_screen"
        const val ARGUMENT_SHOW_ADD_OSAGO_DIALOG = "argument_show_add_osago_dialog"
    }
}
