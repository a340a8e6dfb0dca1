/*
 * Contract for reading and replacing a single stored string token.
 */
package unnamed;

public interface TokenStore {
    String getToken();

    void setToken(String token);
}
