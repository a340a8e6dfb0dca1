/*
 * Token listener that completes a callback. Failures are passed on as errors, and a token response
 * becomes a TokenResult2 only when it is registered, is not expired according to the validator,
 * and carries a non-null auth token.
 */
package unnamed;

public final class TokenCallbackListener implements TokenStateListener {
    public final TokenValidator validator;
    public final Callback7<AuthResult> callback;

    public TokenCallbackListener(TokenValidator tokenValidator, Callback7<AuthResult> callback) {
        this.validator = tokenValidator;
        this.callback = callback;
    }

    @Override
    public final boolean onFailure(Exception exc) {
        this.callback.setError(exc);
        return true;
    }

    @Override
    public final boolean onToken(TokenResponse tokenResponse) {
        if (tokenResponse.isRegistered() && !this.validator.isExpired(tokenResponse)) {
            String str = tokenResponse.authToken;
            if (str != null) {
                this.callback.setResult(new TokenResult2(tokenResponse.expiresInSecs, tokenResponse.tokenCreationEpochInSecs, str));
                return true;
            }
            // A registered, unexpired response with no token is logged, then reported as unhandled
            // by returning false.
            Logger3.error("Null token");
        }
        return false;
    }
}
