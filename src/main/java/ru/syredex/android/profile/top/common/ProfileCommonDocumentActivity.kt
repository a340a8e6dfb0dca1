/*
 * Hosts one document-editing fragment in `flContainer`, with a presenter that picks the fragment
 * from the launch intent's extras. The extras become the presenter's `arguments` inside the
 * `moxyPresenter` factory. On a fresh start `onCreate` asks the presenter to open the document,
 * and the presenter answers through `showFragment`. The companion factories layer their extras on
 * top of one another: a base intent carries the document type plus either a document id or a
 * parent id, and wrappers add notification ids, the OSAGO dialog flag, a debt type or the source
 * screen. `ScreenSource` travels as a Parcelable written by constant name.
 */
package ru.syredex.android.profile.top.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import unnamed.AppUtils
import ru.syredex.android.profile.top.DocumentType

class ProfileCommonDocumentActivity : MvpAppCompatActivity(R.layout.activity_profile_editing),
    ProfileCommonDocumentView {

    /**
     * The presenter's lateinit `arguments` must be set before it is used, so it is assigned here,
     * with `Bundle.EMPTY` standing in when the intent has no extras.
     */
    private val presenterDelegate = moxyPresenter {
        App.appComponent.provideProfileCommonDocumentPresenter().apply {
            arguments = intent?.extras ?: Bundle.EMPTY
        }
    }

    private val presenter by presenterDelegate

    override fun showFragment(fragment: Fragment) {
        // `replace` keeps at most one document fragment in the container, even if `showFragment`
        // is called again.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.flContainer, fragment)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)

        // After recreation the fragment manager restores the fragment, so opening again would swap
        // in a fresh fragment and track the screen event twice.
        if (savedInstanceState == null) presenter.openDocument()
    }

    companion object {
        /**
         * Stores the enum as its int `value`; the presenter reads the type with a default of -1
         * and throws when the extra is missing.
         */
        fun createDocumentIntent(
            context: Context,
            type: DocumentType,
            debtId: Long
        ): Intent {
            return Intent(context, ProfileCommonDocumentActivity::class.java).apply {
                putExtra(ProfileCommonDocumentPresenter.ARGUMENT_DOCUMENT_TYPE, type.value)
                putExtra(ProfileCommonDocumentPresenter.ARGUMENT_DOCUMENT_ID, debtId)
            }
        }

        /**
         * Only the parent id is set, so the presenter reads -1 as the document id; for example,
         * PTS with `debtId` 7 opens with policyId 7 and ptsId -1.
         */
        fun createParentDocumentIntent(
            context: Context,
            type: DocumentType,
            debtId: Long
        ): Intent {
            return Intent(context, ProfileCommonDocumentActivity::class.java).apply {
                putExtra(ProfileCommonDocumentPresenter.ARGUMENT_DOCUMENT_TYPE, type.value)
                putExtra(ProfileCommonDocumentPresenter.ARGUMENT_PARENT_DOCUMENT_ID, debtId)
            }
        }

        /**
         * The notification keys are plain literals, and the presenter passes the whole argument
         * bundle to `AppUtils.handleNotificationExtras` when its view first attaches.
         */
        fun createParentDocumentNotificationIntent(
            context: Context,
            type: DocumentType,
            debtId: Long,
            notificationId: Int,
            trackingId: String
        ): Intent {
            return createParentDocumentIntent(context, type, debtId).apply {
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
        }

        fun createOsagoIntent(
            context: Context,
            type: DocumentType,
            debtId: Long
        ): Intent {
            return createDocumentIntent(context, type, debtId).apply {
                putExtra(ProfileCommonDocumentPresenter.ARGUMENT_SHOW_ADD_OSAGO_DIALOG, true)
            }
        }

        /**
         * Builds on `createOsagoIntent`, which already sets the OSAGO flag, and adds the
         * notification id and tracking id.
         */
        fun createOsagoNotificationIntent(
            context: Context,
            type: DocumentType,
            debtId: Long,
            notificationId: Int,
            trackingId: String
        ): Intent {
            return createOsagoIntent(context, type, debtId).apply {
                putExtra(ProfileCommonDocumentPresenter.ARGUMENT_SHOW_ADD_OSAGO_DIALOG, true)
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
        }

        fun createFineIntent(
            context: Context,
            type: DocumentType,
            debtId: Long
        ): Intent {
            return createDocumentIntent(context, type, debtId).apply {
                // The cast selects the `Parcelable` overload of `putExtra`, which lets the
                // presenter read the value back with `getParcelable`.
                putExtra(
                    ProfileCommonDocumentPresenter.ARGUMENT_DEBT_TYPE,
                    DebtType.FINE as Parcelable
                )
                putExtra(
                    ProfileCommonDocumentPresenter.ARGUMENT_FROM_SCREEN,
                    ScreenSource.FINE_DETAILS as Parcelable
                )
            }
        }

        fun createDocumentNotificationIntent(
            context: Context,
            type: DocumentType,
            debtId: Long,
            notificationId: Int,
            trackingId: String
        ): Intent {
            return createDocumentIntent(context, type, debtId).apply {
                putExtra("EXTRA_NOTIFICATION_ID", notificationId)
                putExtra("EXTRA_NOTIFICATION_TRACKING_ID", trackingId)
            }
        }

        /**
         * A null `debtType` is stored as null, and the presenter then passes a null preset debt
         * type to the transport fragment.
         */
        fun createUinIntent(
            context: Context,
            type: DocumentType,
            debtId: Long,
            debtType: DebtType?
        ): Intent {
            return createDocumentIntent(context, type, debtId).apply {
                putExtra(
                    ProfileCommonDocumentPresenter.ARGUMENT_DEBT_TYPE,
                    debtType as Parcelable?
                )
                putExtra(
                    ProfileCommonDocumentPresenter.ARGUMENT_FROM_SCREEN,
                    ScreenSource.UIN as Parcelable
                )
            }
        }
    }

    /**
     * Each constant is written by name and read back with `valueOf`, so a parcel that holds a name
     * no longer in the enum makes reading throw `IllegalArgumentException`.
     */
    enum class ScreenSource : Parcelable {
        UIN,
        FINE_DETAILS,
        OTHER;

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR :
            Parcelable.Creator<ScreenSource> {
            override fun createFromParcel(parcel: Parcel): ScreenSource {
                // A null string read from the parcel fails here with a `NullPointerException`
                // before `valueOf` runs.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScreenSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
