package unnamed

import com.squareup.moshi.Types
import ru.syredex.android.webview.Result
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter

/**
 * The page's answer to its QR scan: {"action": "scan_qr_code", "result": {"uin": ..., "codes": [...]}}
 * as JSON, written by the presenter's Moshi. A scan that gave nothing answers with no uin and no
 * codes.
 */
class ScanResultMessageCoroutine(
    private val presenter: ActionHandlerPresenter,
    private val data: UinInfo?,
) {

    fun run(): String =
        presenter.scanner
            .adapter<Result<Any>>(Types.newParameterizedType(Result::class.java, Any::class.java))
            .toJson(
                Result(
                    ScreenId.SCREEN_ID_SCAN_QR.value,
                    mapOf("uin" to data?.uin, "codes" to data?.codes.orEmpty()),
                )
            )
}
