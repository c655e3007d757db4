/*
 * Retrofit endpoint that fetches the inviter configuration as a suspend call, so the result
 * arrives through the Continuation wrapped in a Response.
 */
package digital.neobank.features.profile;

import digital.neobank.features.points.InviterConfigurationResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface InviterConfigApi {
    @GET("/loyalty/open/v1/config/inviter")
    Object getInviterConfiguration(Continuation<? super Response<InviterConfigurationResponse>> continuation);
}
