/*
 * Holds one target chosen by the constructor: an empty ValueHolder, a vwe or a StatusApi.
 * fetchResult casts target to StatusApi and accept casts it to vwe, so each works only on an
 * instance built with the matching constructor.
 */
package unnamed

import android.os.Parcel

class ResultSuspender : oj9 {

    val target: Any

    constructor() {
        target = ValueHolder<Any>()
    }

    constructor(api: vwe) {
        target = api
    }

    constructor(api: StatusApi) {
        target = api
    }

    suspend fun fetchResult(): Any? {
        val response = (target as StatusApi).status()
        return response.mapSuspend { it }
    }

    override fun accept(client: Any, completionSource: Any) {
        val taskSource = completionSource as ofb
        val binder: cxd = (client as fye).x() as bye
        val stub = rue(target as vwe, taskSource)
        val parcel: Parcel = binder.b()
        kxd.c(parcel, stub)
        binder.q(parcel, 27)
    }
}
