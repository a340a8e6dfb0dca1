package ru.syredex.android.payment

import java.net.HttpURLConnection
import java.net.URL
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App

/** What the payment tests share: the calls the prepay screen (drawn by Flutter, outside the app) makes to the backend itself. */
object PaymentRun {
    /** A call to the backend replacement as the app's user: url is a path under the backend or a whole URL. */
    fun asUser(method: String, url: String, body: String? = null): String {
        val c = URL(if (url.startsWith("http")) url else AppRun.backend.baseUrl() + url).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("userId", AppRun.offMain { App.appComponent.userControllerProvider.get().getUser().id }.toString())
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The user's car and its fines, and the prepay screen's payment info for one of them (its cart): that fine. */
    fun carFineInCart(): Map<String, Any?> {
        val car = Regex("\"id\":(\\d+)").find(asUser("POST", "car/by/grz", "vehiclePlateNumber=%D0%90123%D0%92%D0%A1&vehiclePlateRegion=77"))!!.groupValues[1]
        asUser("GET", "fineList/by/car/$car")
        val fine = AppRun.backend.table("fines").last()
        asUser("POST", "v1/payment/info", "{\"ids\":[${fine["id"]}]}")
        return fine
    }
}
