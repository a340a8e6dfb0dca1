package ru.syredex.android.uin.qr

import ru.syredex.android.R
import ru.syredex.android.common.database.Database
import unnamed.EventTracker
import unnamed.ResultCallback3

/**
 * The analytics of INNs read from scanned barcodes: UinRepository reports each INN it parses out of
 * a barcode, and UinRepository2 / PayByUinQrScanPresenter call cancel() once that INN is added to
 * the profile.
 */
class QrAnalyticsImpl(
    private val database: Database,
    private val eventTracker: EventTracker,
) : ResultCallback3 {

    /** Sent once per INN in a run (EventTracker keeps the sent keys). */
    suspend fun trackFindInnInBarcode(inn: String) {
        eventTracker.trackSynchronousEvent(R.string.event_pay_by_order_found_inn, emptyMap(), inn)
    }

    override suspend fun requestValue(str: String): Any? = trackFindInnInBarcode(str)

    override fun cancel() {
        eventTracker.trackEvent(R.string.event_pay_by_order_inn_added)
    }
}
