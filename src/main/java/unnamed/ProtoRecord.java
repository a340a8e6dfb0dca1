/*
 * Message record whose default instance is registered with tkd when the class loads. It holds a
 * number field, a label string, an enabled flag and an item list, and bits 1, 2 and 4 of zzb
 * record which of the first three are set. v answers tkd's per-operation requests with a marker
 * byte, new or default instances, objects built around DEFAULT_INSTANCE, or a lazily made shared
 * parser.
 */
package unnamed;

public final class ProtoRecord extends tkd implements pmd {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile xmd PARSER;
    private int zzb;
    private int zze;
    private boolean zzg;
    private String zzf = "";
    private kld zzh = and.e;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        tkd.r(ProtoRecord.class, protoRecord);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isEnabled() {
        return this.zzg;
    }

    public final kld getItems() {
        return this.zzh;
    }

    public final int getItemCount() {
        return this.zzh.size();
    }

    // Maps the stored number to its 1-based constant; unknown numbers fall back to 1.
    public final int getKind() {
        int kind;
        switch (this.zze) {
            case 0:
                kind = 1;
                break;
            case 1:
                kind = 2;
                break;
            case 2:
                kind = 3;
                break;
            case 3:
                kind = 4;
                break;
            case 4:
                kind = 5;
                break;
            case 5:
                kind = 6;
                break;
            case 6:
                kind = 7;
                break;
            default:
                kind = 0;
                break;
        }
        // E.g. zze 3 gives 4, while zze 9 hits the default, becomes 0 and is returned as 1, the
        // same as zze 0.
        if (kind == 0) {
            return 1;
        }
        return kind;
    }

    @Override
    public final Object v(int i) {
        // Codes are shifted down by one; method 1 and any code outside 0 to 6 fall through to the
        // final throw.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new bnd(DEFAULT_INSTANCE, "", new Object[]{"", "", zbe.a, "", "", ""});
        }
        if (method == 3) {
            return new ProtoRecord();
        }
        if (method == 4) {
            return new wbe(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        // Double-checked locking: the volatile PARSER is read once without the lock and again
        // inside it, so only one pkd is stored even when first calls race.
        xmd parser = PARSER;
        if (parser == null) {
            synchronized (ProtoRecord.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new pkd(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    public final boolean hasKind() {
        // hasKind, hasLabel and hasEnabled test bits 1, 2 and 4 of zzb; e.g. a zzb of 5 means kind
        // and enabled are set but label is not.
        return (this.zzb & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.zzb & 2) != 0;
    }

    public final String getLabel() {
        return this.zzf;
    }

    public final boolean hasEnabled() {
        return (this.zzb & 4) != 0;
    }
}
