package unnamed;

public interface ScreenFactory {

    /**
     * Builds a screen entry from the given parameters and block.
     */
    Screens.Entry create(ScreenParams creation, ScreenBlock block);
}
