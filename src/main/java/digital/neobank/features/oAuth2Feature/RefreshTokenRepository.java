/*
 * Contract for session refresh: exposes the stored encrypted refresh token, access token, device
 * id and a refreshing flag, and suspends in refreshSession until an Either comes back.
 */
package digital.neobank.features.oAuth2Feature;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface RefreshTokenRepository {
    String getEncryptedRefreshToken();

    String getAccessToken();

    boolean isRefreshing();

    Object refreshSession(EncryptedRefreshTokenRequest request, Continuation<? super Either> continuation);

    String getDeviceId();

    void setEncryptedRefreshToken(String token);
}
