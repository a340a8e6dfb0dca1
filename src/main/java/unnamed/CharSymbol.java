/*
 * Wraps a single char as a symbol by passing it to the base symbol constructor.
 */
package unnamed;

public final class CharSymbol extends SymbolBase {
    public CharSymbol(char c) {
        super(c);
    }
}
