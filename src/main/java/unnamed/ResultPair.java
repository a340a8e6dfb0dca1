/*
 * Abstract holder exposing a FlagsBlobReader first and a ResultPart second.
 */
package unnamed;

public abstract class ResultPair {
   public abstract FlagsBlobReader getFirst();

   public abstract ResultPart getSecond();
}
