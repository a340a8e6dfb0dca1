/*
 * Extends tkd and keeps one list field, zzb, with a shared default instance zze that is registered
 * through tkd.r when the class loads. v dispatches on method - 1 and returns a byte 1, a bnd built
 * from zze, a new instance, a new kje around zze, zze itself, or a parser created on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class jke extends tkd implements pmd {
    private static volatile xmd zzf;
    private static final jke zze = new jke();
    private kld zzb = and.e;

    static {
        tkd.r(jke.class, zze);
    }

    public static kje x() {
        return (kje) zze.n();
    }

    public static jke y() {
        return zze;
    }

    @Override
    public final Object v(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", zje.class};
                return new bnd(zze, "", objects);
            case 3:
                return new jke();
            case 4:
                return new kje(zze);
            case 5:
                return zze;
            case 6:
                xmd parser = zzf;
                // Double-checked locking: zzf is volatile, so a parser published by one thread is
                // seen fully built by others, and the second check inside the lock stops two
                // threads from both creating a parser.
                if (parser == null) {
                    synchronized (jke.class) {
                        parser = zzf;
                        if (parser == null) {
                            parser = new pkd(zze);
                            zzf = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List w() {
        return zzb;
    }

    public final void z(ArrayList list) {
        kld current = this.zzb;
        if (!current.zza()) {
            // When current.zza() is false, rmd.a(current) becomes the new zzb before ajd.i adds
            // the elements of list to it.
            this.zzb = rmd.a(current);
        }
        ajd.i(list, this.zzb);
    }
}
