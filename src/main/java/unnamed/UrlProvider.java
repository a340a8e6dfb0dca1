/*
 * Single-method interface for anything that can hand back a URL string.
 */
package unnamed;

public interface UrlProvider {
    String getUrl();
}
