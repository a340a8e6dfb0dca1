/*
 * IntegrityTokenResponse that returns the token string given to its constructor, unchanged.
 */
package unnamed;

import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class PlainIntegrityToken extends IntegrityTokenResponse {
    public final String tokenValue;

    @Override
    public final String token() {
        return this.tokenValue;
    }

    public PlainIntegrityToken(String tokenValue) {
        this.tokenValue = tokenValue;
    }
}
