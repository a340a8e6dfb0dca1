/*
 * A stateless item with no fields: every instance equals every other instance, hashes to 0, has a
 * null URL and prints as url=null.
 */
package unnamed;

public final class BannerSlimItemErrorVO implements Loader2, UrlProvider {
	@Override
	public final ResourceRequest getRequest() {
		throw null;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof BannerSlimItemErrorVO)) {
			return false;
		} else {
			// With no fields to compare, any other instance of this class counts as equal.
			return true;
		}
	}

	@Override
	public final String getUrl() {
		return null;
	}

	@Override
	public final int hashCode() {
		return 0;
	}

	@Override
	public final String toString() {
		return "BannerSlimItemErrorVO(url=null)";
	}

}
