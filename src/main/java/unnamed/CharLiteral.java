/*
 * A Literal that holds one char, boxed as a Character value.
 */
package unnamed;

public final class CharLiteral extends Literal {
    public CharLiteral(char c) {
        super(Character.valueOf(c));
    }
}
