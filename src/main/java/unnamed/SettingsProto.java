/*
 * Message class with a presence bit mask, a repeated list, two strings, a boolean and a double,
 * all read through getters. A static block registers one shared default instance. dynamicMethod
 * answers numbered requests with that default instance, a builder, a fresh message, schema info or
 * a parser created once and shared.
 */
package unnamed;

import java.util.List;

public final class SettingsProto extends GeneratedMessage implements Mappable {
    /**
     * volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile Parser PARSER;
    private static final SettingsProto DEFAULT_INSTANCE;
    /**
     * Bit mask read by the hasFlag getters; the bit values 4, 8 and 16 each answer one check.
     */
    private int zzb;
    private int zze;
    private boolean zzi;
    private double zzj;
    /**
     * A fresh message starts with the shared empty list and empty strings rather than null.
     */
    private ProtoList zzf = ProtoLists.EMPTY;
    private String zzg = "";
    private String zzh = "";

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public final boolean hasFlagEight() {
        return (this.zzb & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.zzi;
    }

    public final boolean hasFlagSixteen() {
        return (this.zzb & 0x10) != 0;
    }

    public final double getRatio() {
        return this.zzj;
    }

    public final int getKind() {
        int value;
        // Maps zze 0..4 to 1..5 and any other value to 0, then turns 0 into 1: zze = 3 gives 4,
        // zze = 9 gives 1, so the result is never 0.
        switch (this.zze) {
            case 0:
                value = 1;
                break;
            case 1:
                value = 2;
                break;
            case 2:
                value = 3;
                break;
            case 3:
                value = 4;
                break;
            case 4:
                value = 5;
                break;
            default:
                value = 0;
                break;
        }
        return value == 0 ? 1 : value;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: i = 1 returns byte 1, 3 schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser; i = 2 and any other code reach throw
        // null and fail with NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", KindVerifier.INSTANCE, "", SettingsProto.class, "", "", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // The unlocked read skips the lock once PARSER is set, and the recheck under the
                // class lock keeps two threads from each creating a parser.
                if (parser == null) {
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceFactory(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return this.zzf;
    }

    public final String getName() {
        return this.zzg;
    }

    public final boolean hasFlagFour() {
        return (this.zzb & 4) != 0;
    }

    public final String getId() {
        return this.zzh;
    }
}
