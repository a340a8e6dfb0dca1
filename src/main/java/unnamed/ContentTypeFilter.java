package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentTypeFilter implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		Object it = obj;
		it.getClass();
		// True only for the three OSAGO item types. A null item throws.
		return Boolean.valueOf((it instanceof OsagoPolicyItemVO) || (it instanceof BannerOsagoItemVO) || (it instanceof OsagoPolicyLiteItemVO));
	}
}
