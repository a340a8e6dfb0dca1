package unnamed;

/**
 * Provider whose get reads a SystemChannel from its channel and wraps it in a new
 * SystemChannelWrapper on every call. The messenger constructor builds a CallbackRegistry on the
 * "flutter/system" channel name with the JSON message codec.
 */
public final class SystemChannelProvider implements Observable2 {
   public final Object channel;

    public SystemChannelProvider(ChannelMessenger messenger) {
        channel = new CallbackRegistry<>(messenger, "flutter/system", JsonMessageCodec.INSTANCE, null);
    }

    @Override
    public Object get() {
        SystemChannel systemChannel = (SystemChannel) ((TypedContract) channel).get();
        return new SystemChannelWrapper(systemChannel);
    }

    public SystemChannelProvider(TypedContract channel) {
        this.channel = channel;
    }
}
