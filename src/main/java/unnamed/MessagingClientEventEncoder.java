/*
 * Stateless encoder that writes a holder's delegate as one object field named
 * messagingClientEvent. The descriptor it uses is built once, with tag 1 in its ProtoField
 * property.
 */
package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements Validator {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldSpec DESCRIPTOR;

    static {
        TagBuilder tagBuilder = TagBuilder.create();
        tagBuilder.tag = 1;
        DESCRIPTOR = new FieldSpec("messagingClientEvent", PropertyMaps.freeze(MapFactory.createMap(ProtoField.class, tagBuilder.build())));
    }

    @Override // unnamed.Validator
    public final void encode(Object value, Object writer) throws IOException {
        ((ValueWriter) writer).writeObject(DESCRIPTOR, ((PresenterHolder) value).delegate);
    }
}
