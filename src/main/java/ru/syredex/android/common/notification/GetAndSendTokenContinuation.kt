/*
 * Passes a push token and its provider value to registerer.a and returns that call's result.
 */
package ru.syredex.android.common.notification

import unnamed.uxb

suspend fun getAndSendToken(
    item: PushModels.PushToken,
    registerer: uxb
) = registerer.a(
    item.token,
    item.provider.value
)
