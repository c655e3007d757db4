/*
 * Holds session credentials: access and refresh tokens with presence checks and setters, plus a
 * read-only encrypted password and public key.
 */
package digital.neobank.features.oAuth2Feature;

public interface AuthSessionStore {
    String getAccessToken();

    boolean hasAccessToken();

    String getRefreshToken();

    boolean hasRefreshToken();

    String getEncryptedPass();

    void setRefreshToken(String refreshToken);

    void setAccessToken(String accessToken);

    String getPublicKey();
}
