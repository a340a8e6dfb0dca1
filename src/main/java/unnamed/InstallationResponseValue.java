/*
 * Immutable InstallationResponse holding a URI, fid, refresh token, auth token and response code,
 * any of which may be null. The getters return the stored fields. equals compares against any
 * InstallationResponse through its getters. hashCode mixes the same five fields in the same order,
 * so equal values hash alike.
 */
package unnamed;

import ru.syredex.android.webview.TokenResult;

public final class InstallationResponseValue extends InstallationResponse {

  public final String uri;
  public final String fid;
  public final String refreshToken;
  public final TokenResult authToken;
  public final InstallationResponse.ResponseCode responseCode;

  /**
   * authToken arrives as a TokenResultValue but is stored and returned as the wider TokenResult
   * type.
   */
  public InstallationResponseValue(String uri, String fid, String refreshToken,
      TokenResultValue authToken, InstallationResponse.ResponseCode responseCode) {
    this.uri = uri;
    this.fid = fid;
    this.refreshToken = refreshToken;
    this.authToken = authToken;
    this.responseCode = responseCode;
  }

  @Override
  public TokenResult getAuthToken() {
    return this.authToken;
  }

  @Override
  public String getFid() {
    return this.fid;
  }

  @Override
  public String getRefreshToken() {
    return this.refreshToken;
  }

  @Override
  public InstallationResponse.ResponseCode getResponseCode() {
    return this.responseCode;
  }

  @Override
  public String getUri() {
    return this.uri;
  }

  /**
   * Accepts any InstallationResponse implementation, not only this class, and compares field by
   * field through the other object's getters. Two nulls count as equal, and the check stops at the
   * first mismatch.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof InstallationResponse) {
      InstallationResponse response = (InstallationResponse) obj;
      String uri = this.uri;
      if (uri == null ? response.getUri() == null : uri.equals(response.getUri())) {
        String fid = this.fid;
        if (fid == null ? response.getFid() == null : fid.equals(response.getFid())) {
          String refreshToken = this.refreshToken;
          if (refreshToken == null ? response.getRefreshToken() == null
              : refreshToken.equals(response.getRefreshToken())) {
            TokenResult authToken = this.authToken;
            if (authToken == null ? response.getAuthToken() == null
                : authToken.equals(response.getAuthToken())) {
              InstallationResponse.ResponseCode responseCode = this.responseCode;
              if (responseCode == null ? response.getResponseCode() == null
                  : responseCode.equals(response.getResponseCode())) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash, or 0 when it is null, is XORed in, and the running total is multiplied by
    // 1000003 with int overflow wrapping. With every field null the XORs change nothing, so the
    // result is 1000003 to the fifth power, modulo 2^32.
    int localHashCode;
    if (this.uri == null) {
      localHashCode = 0;
    } else {
      localHashCode = this.uri.hashCode();
    }
    localHashCode ^= 1000003;
    localHashCode *= 1000003;
    if (this.fid == null) {
      localHashCode ^= 0;
    } else {
      localHashCode ^= this.fid.hashCode();
    }
    localHashCode *= 1000003;
    if (this.refreshToken == null) {
      localHashCode ^= 0;
    } else {
      localHashCode ^= this.refreshToken.hashCode();
    }
    localHashCode *= 1000003;
    if (this.authToken == null) {
      localHashCode ^= 0;
    } else {
      localHashCode ^= this.authToken.hashCode();
    }
    localHashCode *= 1000003;
    if (this.responseCode == null) {
      // The last field is XORed in with no multiplication after it.
      return localHashCode ^ 0;
    } else {
      return localHashCode ^ this.responseCode.hashCode();
    }
  }

  @Override
  public String toString() {
    return "InstallationResponse{"
        + "uri="
        + this.uri
        + ", fid="
        + this.fid
        + ", refreshToken="
        + this.refreshToken
        + ", authToken="
        + this.authToken
        + ", responseCode="
        + this.responseCode
        + "}";
  }
}
