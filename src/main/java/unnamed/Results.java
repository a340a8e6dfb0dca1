/*
 * Groups ResultPair, an abstract pair of Dialogs.Options and a ResultHandler.
 */
package unnamed;

public final class Results {
    public abstract static class ResultPair {

        public abstract Dialogs.Options getFirst();

        public abstract ResultHandler getSecond();
    }
}
