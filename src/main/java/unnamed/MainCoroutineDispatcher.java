package unnamed;

public abstract class MainCoroutineDispatcher extends CoroutineDispatcher implements DispatcherExtension {

  /**
   * Returns the immediate variant of this dispatcher.
   */
  public abstract ImmediateMainDispatcher getImmediate();

  /**
   * Checks the requested parallelism and returns the dispatcher itself.
   */
  @Override
  public final CoroutineDispatcher limitedParallelism(int parallelism) {
    // Any parallelism that passes the check returns this same dispatcher, with no limit applied.
    DispatcherParallelism.checkParallelism(parallelism);
    return this;
  }

  /**
   * Returns a string representation of the object.
   */
  @Override
  public String toString() {
    // Read so that the dispatcher holder is initialized first
    BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
    String str = toStringInternalImpl();
    if (str != null) return str;
    // Neither the main dispatcher nor its immediate variant, so the name is the class plus its hex
    // address.
    return getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this);
  }

  private String toStringInternalImpl() {
    MainCoroutineDispatcher main = MainDispatcherHolder.dispatcher;
    // Compared by identity with the installed main dispatcher.
    if (this == main) return "Dispatchers.Main";
    // getImmediate() may be unsupported
    ImmediateMainDispatcher mainDispatcher = null;
    try {
      // An unsupported immediate variant leaves mainDispatcher null, and the check below then
      // fails.
      mainDispatcher = main.getImmediate();
    } catch (UnsupportedOperationException e) {
      // Immediate not supported
    }
    if (this == mainDispatcher) return "Dispatchers.Main.immediate";
    return null;
  }
}
