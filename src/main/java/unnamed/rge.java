/*
 * One shared instance, built in the static block and registered with tkd.r, serves as the default
 * in v, which returns a different object for each methodToInvoke. w and x return the two string
 * fields, which start empty.
 */
package unnamed;

public final class rge extends tkd implements pmd {

	private int zzb;

	private static final rge zzg;

	private static volatile xmd zzh;

	private String zze;

	private String zzf;

	static {
		rge instance = new rge();
		zzg = instance;

		tkd.r(rge.class, instance);
	}

	public rge() {
		super();

		this.zze = "";
		this.zzf = "";
	}

	@Override
	public final Object v(int methodToInvoke) {
		rge defaultInstance = zzg;
		xmd parser;

		// Cases are offset by one. methodToInvoke 1 returns byte 1, 3 returns a bnd, 4 a new rge,
		// 5 an nge, 6 the shared instance and 7 the cached xmd parser. Any other value throws
		// NullPointerException through throw null.
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] messageInfo = new Object[]{"", "", ""};
				return new bnd(defaultInstance, "", messageInfo);
			case 3:
				return new rge();
			case 4:
				return new nge(defaultInstance);
			case 5:
				return defaultInstance;
			case 6:
				parser = zzh;
				// Double-checked locking on the volatile field creates the pkd at most once, even
				// when calls run concurrently.
				if (parser == null) {
					synchronized (rge.class) {
						parser = zzh;

						if (parser == null) {
							parser = new pkd(defaultInstance);
							zzh = parser;
						}
					}
				}
				return parser;
			default:
				throw null;
		}
	}

	public final String w() {
		return zze;
	}

	public final String x() {
		return zzf;
	}

}
