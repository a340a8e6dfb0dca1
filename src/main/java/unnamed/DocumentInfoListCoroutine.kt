/*
 * Loads payment, cached and INN documents from the repository one after another and joins them
 * into one list in that order, duplicates kept.
 */
package unnamed

public class DocumentInfoListCoroutine(private val repository: FineSyncModel) {

    public suspend operator fun invoke(): List<DocumentInfo> {
        val paymentDocuments = this.repository.loadPaymentDocuments()
        val pair = ValuePair(paymentDocuments, this.repository.loadCachedDocuments())
        val triple = TupleUtils.append(pair, this.repository.loadInnDocuments())
        return triple.first + triple.second + triple.third
    }
}
