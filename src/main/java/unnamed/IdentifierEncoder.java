/*
 * Writes the item's a() value under the "identifier" field key. The single shared instance keeps
 * no state, and both arguments are cast, so a wrong type throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements jf7 {
    public static final IdentifierEncoder instance = new IdentifierEncoder();

    public static final fr3 identifierKey = fr3.c("identifier");

    @Override
    public final void a(Object item, Object writer) throws IOException {
        te2.e.f user = (te2.e.f) item;
        ((kf7) writer).a(identifierKey, user.a());
    }
}
