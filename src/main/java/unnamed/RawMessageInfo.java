/*
 * Describes a message from a default instance, an info string and an object array. The constructor
 * unpacks an int of flags from the start of info, and getSyntax and isMessageSetWireFormat then
 * test single bits of it.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfoSource {
    public final MessageLiteWriter defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLiteWriter defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars of info, 13 bits per char at or above 0xD800.
        int i = 1;
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Example: the chars 0xD801 then 2 give 1 from the first char, then 1 | (2 << 13) = 16385.
        // A first char below 0xD800, such as 65, is the whole value.
        int i2 = charAt & 8191;
        int i3 = 13;
        while (true) {
            int i4 = i + 1;
            char charAt2 = info.charAt(i);
            if (charAt2 >= 55296) {
                i2 |= (charAt2 & 8191) << i3;
                i3 += 13;
                i = i4;
            } else {
                this.flags = i2 | (charAt2 << i3);
                return;
            }
        }
    }

    @Override
    public final MessageLiteWriter getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntax() {
        int i = this.flags;
        // Bit 1 set gives 1, otherwise bit 4 gives 3, otherwise 2. So flags 5 gives 1, and flags 4
        // gives 3.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }
}
