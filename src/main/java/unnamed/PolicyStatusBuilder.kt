/*
 * Builds the display list for one vehicle's policy status. Each policy is sorted into one of three
 * groups (result, expiring, inactive) by comparing its normalized start and end dates with the
 * current time, and each group is then sorted by its own comparator. The first status item whose
 * plate matches can add a notification entry, or it can replace the first policy entry with a
 * merged PolicyDocumentVO. The list always opens with a spacer, then any notification, then the
 * three groups in order, and closes with Divider. A missing or blank plate returns an empty list
 * and skips all of this.
 */
package unnamed

import java.util.Calendar
import java.util.Date

import ru.syredex.android.policy.status.entity.PolicyStatusItem
import ru.syredex.android.profile.entities.Transport

suspend fun PolicyStatusUseCase.buildPolicyStatus(
    transport: Transport?,
    policies: List<OsagoPolicyEntity>,
    items: List<PolicyStatusItem>,
): PolicyStatusUseCase.Result {
    val result = ArrayList<PolicyStatusVO>()
    val expiring = ArrayList<PolicyStatusVO>()
    val inactive = ArrayList<PolicyStatusVO>()

    // Whitespace is stripped so that the plate can be compared with status items at the carItem
    // lookup.
    val carPlate = transport?.plateText?.removeWhitespace()
    if(carPlate.isNullOrBlank()) {
        return PolicyStatusUseCase.Result(transport, emptyList())
    }
    policies.forEach { policy ->
        val dateStart = policy.startDate?.let { DateUtils.normalizeStartDate(Date(it.toLong())) }
        val dateExp = policy.expirationDate?.let { DateUtils.normalizeEndDate(Date(it.toLong())) }
        val currentDate = Date()

        // A missing start date counts as starting after now. isActiveForYear holds only when more
        // than a year remains: a policy ending 14 months from now has its one-year-back point 2
        // months ahead, so it is true.
        val isStartsAfter = dateStart?.let { DateUtils.normalizeStartDate(it) }?.after(currentDate) ?: true
        val isActiveForYear = if (dateExp != null && dateExp.after(currentDate)) {
            // the moment one year before the end of the policy
            val yearBack = Calendar.getInstance()
            yearBack.time = DateUtils.normalizeEndDate(dateExp)
            yearBack.add(Calendar.YEAR, -1)
            yearBack.time.after(currentDate)
        } else {
            false
        }

        when {
            // Such a policy goes to expiring with isActive true.
            isStartsAfter && isActiveForYear -> {
                val item = createItem(policy, carPlate, true)
                expiring.add(item)
            }
            else -> {
                val now = Date()
                // Here a missing start date counts as already started. isWithinYear holds when the
                // end is in the future but less than a year away: ending 3 months from now puts
                // the one-year-back point 9 months in the past.
                val isPastStarts = dateStart?.let { DateUtils.normalizeStartDate(it) }?.before(now) ?: true
                val normalizedExp = dateExp?.let { DateUtils.normalizeEndDate(it) }
                val isWithinYear = if (normalizedExp != null && normalizedExp.after(now)) {
                    val yearBack = Calendar.getInstance()
                    yearBack.time = normalizedExp
                    yearBack.add(Calendar.YEAR, -1)
                    yearBack.time.before(now)
                } else {
                    false
                }

                when {
                    isPastStarts && isWithinYear -> {
                        val item = createItem(policy, carPlate, true)
                        result.add(item)
                    }
                    // Expired policies and every other remaining case both go to inactive with
                    // isActive false. This includes policies with no end date.
                    dateExp?.before(Date()) == true -> {
                        val item = createItem(policy, carPlate, false)
                        inactive.add(item)
                    }
                    else -> {
                        val item = createItem(policy, carPlate, false)
                        inactive.add(item)
                    }
                }
            }
        }
    }

    val list = ArrayList<Any>()
    // The spacer is added first so that it always stays at the top, ahead of any notification.
    list.add(SpaceVO(0, false, 7))

    val reducedResult = result.sortedWith(ActiveOrderComparator()).toMutableList()
    val reducedExpiringList = expiring.sortedWith(ExpiringComparator()).toMutableList()
    val reducedInactiveList = inactive.sortedWith(InactiveComparator()).toMutableList()

    // Only the first status item with the matching plate is used, and a missing match adds
    // nothing.
    val carItem = items.firstOrNull { it.carPlate == carPlate }

    carItem?.let { carItem ->
        when (NotificationDocumentType.fromValue(carItem.status)) {
            NotificationDocumentType.BUY_POLICY -> {
                list.add(BuyPolicyVO(carItem))
            }
            NotificationDocumentType.PROLONGATION -> {
                // If result has entries, the first one is merged with the status item. If only
                // inactive has entries, its first entry is merged. Otherwise a standalone
                // notification is added, for example when only expiring has entries. Nothing is
                // added when the first entry is not a PolicyDocumentItem.
                when {
                    reducedResult.isNotEmpty() -> {
                        val firstItem =
                            reducedResult.first() as? PolicyDocumentItem
                        if (firstItem != null) {
                            reducedResult[0] =
                                PolicyDocumentVO(carItem, firstItem.policy, firstItem.isActive)
                        }
                    }
                    reducedResult.isEmpty() && reducedExpiringList.isEmpty() && reducedInactiveList.isNotEmpty() -> {
                        val firstItem =
                            reducedInactiveList.first() as? PolicyDocumentItem
                        if (firstItem != null) {
                            reducedInactiveList[0] =
                                PolicyDocumentVO(carItem, firstItem.policy, firstItem.isActive)
                        }
                    }
                    else -> {
                        list.add(PolicyProlongationVO(carItem))
                    }
                }
            }
            NotificationDocumentType.CALCULATION_OFFERS -> {
                // Same merge-or-add rule as PROLONGATION, with an offers entry as the fallback.
                when {
                    reducedResult.isNotEmpty() -> {
                        val firstItem = reducedResult.first() as? PolicyDocumentItem
                        if (firstItem != null) {
                            reducedResult[0] = PolicyDocumentVO(carItem, firstItem.policy, firstItem.isActive)
                        }
                    }
                    reducedResult.isEmpty() && reducedExpiringList.isEmpty() && reducedInactiveList.isNotEmpty() -> {
                        val firstItem = reducedInactiveList.first() as? PolicyDocumentItem
                        if (firstItem != null) {
                            reducedInactiveList[0] = PolicyDocumentVO(carItem, firstItem.policy, firstItem.isActive)
                        }
                    }
                    else -> {
                        list.add(PolicyCalculationsOffersVO(carItem))
                    }
                }
            }
            NotificationDocumentType.OFFER_UNPAID -> {
                // Same merge-or-add rule again, with an unpaid-offer entry as the fallback.
                when {
                    reducedResult.isNotEmpty() -> {
                        val firstItem = reducedResult.first() as? PolicyDocumentItem
                        if (firstItem != null) {
                            reducedResult[0] = PolicyDocumentVO(carItem, firstItem.policy, firstItem.isActive)
                        }
                    }
                    reducedResult.isEmpty() && reducedExpiringList.isEmpty() && reducedInactiveList.isNotEmpty() -> {
                        val firstItem = reducedInactiveList.first() as? PolicyDocumentItem
                        if (firstItem != null) {
                            reducedInactiveList[0] = PolicyDocumentVO(carItem, firstItem.policy, firstItem.isActive)
                        }
                    }
                    else -> {
                        list.add(PolicyOfferUnpaidVO(carItem))
                    }
                }
            }
            NotificationDocumentType.OFFER_PAID -> {
                list.add(OfferPaidVO(carItem))
            }
            NotificationDocumentType.POLICY_RECEIVED -> {
                // The entry is skipped when the subtitle equals some policy's "series number"
                // text, since that policy is already listed.
                val isItAlreadyList = policies.any { carItem.subtitle == "${it.series} ${it.number}" }
                if (!isItAlreadyList) {
                    list.add(PolicyReceivedVO(carItem))
                }
            }
            NotificationDocumentType.NONE -> Unit
        }
    }

    // Groups are appended after any notification, in the order result, expiring, inactive.
    list.addAll(reducedResult)
    list.addAll(reducedExpiringList)
    list.addAll(reducedInactiveList)
    list.add(Divider)

    return PolicyStatusUseCase.Result(transport, list)
}
