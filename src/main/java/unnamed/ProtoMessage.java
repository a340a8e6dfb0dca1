/*
 * Message type whose single default instance is built and registered with tkd.r when the class
 * loads. v answers the runtime's requests by code, returning new instances, a builder, the default
 * instance or a lazily created shared parser.
 */
package unnamed;

public final class ProtoMessage extends tkd implements pmd {
    private int zzb;
    private kjd zze;
    private boolean zzf;
    private String zzg;
    private kld zzh;
    private kld zzi;
    private fld zzj;
    private g9f zzk;
    private boolean zzl;
    private boolean zzm;
    private l8f zzn;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile xmd PARSER;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        tkd.r(ProtoMessage.class, defaultInstance);
    }

    /**
     * Fields start at shared constants: kjd.b, an empty string, and.e for both zzh and zzi, and
     * ukd.e for zzj.
     */
    public ProtoMessage() {
        this.zze = kjd.b;
        this.zzg = "";
        this.zzh = and.e;
        this.zzi = this.zzh;
        this.zzj = ukd.e;
    }

    // Answers the runtime's requests by code: initialization flag, message info, new instance, builder, default instance, parser.
    @Override
    public final Object v(int method) {
        switch (method - 1) {
           case 0:
               return (byte) 1;
           case 2:
               Object[] objects = {"", "", "", "", "", "", "", sid.zzc(), "", "", "", ""};
               return new bnd(DEFAULT_INSTANCE, "", objects);
           case 3:
               return new ProtoMessage();
           case 4:
               return new x8f(DEFAULT_INSTANCE);
           case 5:
               return DEFAULT_INSTANCE;
           case 6:
               // PARSER is volatile and checked again inside the class lock, so concurrent first
               // calls create a single parser.
               xmd parser = PARSER;
               if (parser == null) {
                   synchronized (ProtoMessage.class) {
                       parser = PARSER;
                       if (parser == null) {
                           parser = new pkd(DEFAULT_INSTANCE);
                           PARSER = parser;
                       }
                   }
               }
               return parser;
           default:
               // Codes with no case, such as 2, reach throw null, which throws a
               // NullPointerException.
               throw null;
       }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
