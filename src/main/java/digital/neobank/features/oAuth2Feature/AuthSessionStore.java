package digital.neobank.features.oAuth2Feature;

/**
 * Read side of the session state plus setters for the two tokens; token values are held here, not
 * derived.
 */
public interface AuthSessionStore {
    String getAccessToken();

    boolean isLoggedIn();

    String getRefreshToken();

    String getDeviceId();

    boolean isBiometricEnabled();

    void setRefreshToken(String refreshToken);

    void setAccessToken(String accessToken);

    String getPublicKey();
}
