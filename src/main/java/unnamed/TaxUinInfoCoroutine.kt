/*
 * Loads a tax result for the given response, passing a TAX ProfileResult and the constructor's
 * refresh flag.
 */
package unnamed

import ru.syredex.android.uin.UinRepository2 as PayByUinModel
import ru.syredex.android.uin.entity.TaxUinInfoResponse

class TaxUinInfoCoroutine(private val repository: PayByUinModel, private val refresh: Boolean) {

    suspend operator fun invoke(params: TaxUinInfoResponse) =
        repository.loadTaxResult(ProfileResult(PaymentType.TAX), params, refresh)
}
