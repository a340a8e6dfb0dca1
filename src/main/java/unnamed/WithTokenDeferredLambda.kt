package unnamed

// Runs the caller's block with the given token scope.
class WithTokenDeferredLambda(val block: TokenBlock) : suspend (TokenScope) -> Any? {

    /**
     * The block's result is returned unchanged.
     */
    override suspend fun invoke(scope: TokenScope): Any? {
        return block.invoke(scope)
    }
}
