package unnamed;

/**
 * The object graph's module, which AppComponent2 takes along with the App and hands to the
 * factories that build the network, database and other app-wide parts. It carries no state.
 */
public final class AppModule {
}
