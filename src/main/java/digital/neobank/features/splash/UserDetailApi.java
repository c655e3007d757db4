/*
 * Retrofit interface for a single GET that returns the user's details, written as a suspend
 * function whose response arrives through the Continuation.
 */
package digital.neobank.features.splash;

import digital.neobank.core.util.UserDetailDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface UserDetailApi {

    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDetailDto>> $completion);
}
