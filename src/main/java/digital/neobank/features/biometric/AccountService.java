/*
 * Declares two Retrofit calls, one that fetches the signed-in user's details and one that posts a
 * password for checking, each written in the Kotlin coroutine form with a Continuation that
 * resumes with the Retrofit Response.
 */
package digital.neobank.features.biometric;

import digital.neobank.core.util.UserDetailDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AccountService {
    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDetailDto>> cont);

    @POST("/auth/api/v1/accounts/me/check-password")
    Object checkPassword(
            @Body CheckPasswordRequestDto body,
            Continuation<? super Response<CheckPasswordResultDto>> cont
    );
}
