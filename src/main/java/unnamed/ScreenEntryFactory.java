/*
 * Builds a Screens.Entry from a screen's ScreenParams and its ScreenBlock.
 */
package unnamed;

public interface ScreenEntryFactory {

    Screens.Entry create(ScreenParams creation, ScreenBlock block);
}
