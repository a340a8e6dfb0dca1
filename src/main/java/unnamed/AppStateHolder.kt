package unnamed

/**
 * The graph's app state holder (AppStateHolderFactory, no dependencies); only
 * CheckInternetConnectionUseCase takes it, and nothing reads a member of it.
 */
class AppStateHolder
