/*
 * Message metadata made of a default instance, an info string and an objects array. The
 * constructor decodes a flags value from the start of info. In flags, bit 1 selects proto2, bit 4
 * selects editions when bit 1 is clear, and bit 2 marks the message-set wire format.
 */
package unnamed;

public final class RawMessageInfo2 implements MessageInfo {
    public final MessageLite descriptor;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(GeneratedMessageLite descriptor, String info, Object[] objects) {
        this.descriptor = descriptor;
        this.info = info;
        this.objects = objects;
        // Decode the flags: 13 bits per char, chars at or above 0xd800 continue the value.
        int position = 0;
        // An empty info string throws StringIndexOutOfBoundsException here.
        int value = info.charAt(position++);
        if (value < 0xd800) {
            flags = value;
        } else {
            int result = value & 0x1fff;
            int shift = 13;
            // Example: chars 0xd801 then 0x0005. The first char gives result 0x1801 and shift 13.
            // The second char is below 0xd800, so the loop ends and flags = 0x1801 | (5 << 13) =
            // 0xB801.
            while ((value = info.charAt(position++)) >= 0xd800) {
                result |= (value & 0x1fff) << shift;
                shift += 13;
            }
            flags = result | (value << shift);
        }
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (flags & 2) == 2;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return descriptor;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        // Bit 1 takes priority over bit 4, so flags 5 yields PROTO2, flags 4 yields EDITIONS, and
        // flags with neither bit yield PROTO3.
        return ((flags & 1) != 0)
                ? ProtoSyntax.PROTO2
                : ((flags & 4) == 4) ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
