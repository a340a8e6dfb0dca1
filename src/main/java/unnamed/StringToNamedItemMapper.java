/*
 * Parses the request, which must be a String, through UrlParts.parseUri; the context is ignored.
 */
package unnamed;

public final class StringToNamedItemMapper implements RequestFactory<String, NamedItem> {
	@Override
	public final NamedItem create(Object urlString, ExecutionContext context) {
		return UrlParts.parseUri((String) urlString);
	}
}
