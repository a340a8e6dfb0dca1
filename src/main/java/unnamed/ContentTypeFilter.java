/*
 * Predicate that is true only for OsagoPolicyItemVO, BannerOsagoItemVO or OsagoPolicyLiteItemVO
 * items; a null item throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentTypeFilter implements Function1 {
	@Override
	public final Object invoke(Object item) {
		item.getClass();
		return Boolean.valueOf((item instanceof OsagoPolicyItemVO) || (item instanceof BannerOsagoItemVO) || (item instanceof OsagoPolicyLiteItemVO));
	}
}
