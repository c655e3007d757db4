/*
 * Retrofit endpoint that posts an encrypted refresh-token request to the session refresh path and
 * suspends until the encrypted response arrives.
 */
package digital.neobank.features.oAuth2Feature;

import digital.neobank.core.util.security.EncryptedRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApi {
    @POST("/auth/open/v1/sessions/refresh")
    Object refreshSession(@Body EncryptedRefreshTokenRequest request, Continuation<? super Response<EncryptedRequest>> continuation);
}
