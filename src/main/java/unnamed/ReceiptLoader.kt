package unnamed

class ReceiptLoader(
    val source: BackendApi,
    val transformer: ReceiptTransformer,
    val validator: ErrorReporter,
    val dispatcher: DispatcherProvider,
) {

    /**
     * Settings are fetched first, then validated, then transformed. The result is either an Int or
     * ReceiptInfo.
     */
    suspend fun loadReceipt(): Either<Int, ReceiptInfo> =
        source.getSettings().mapSuspend { validator.validate() }.mapRightSuspend { transformer.transform() }
}
