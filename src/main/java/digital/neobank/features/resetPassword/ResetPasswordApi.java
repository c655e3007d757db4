/*
 * Declares a Retrofit PUT endpoint that sends the new-password request as its body; the
 * continuation receives a Response whose body type is Unit.
 */
package digital.neobank.features.resetPassword;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;

import kotlin.Unit;

public interface ResetPasswordApi {
    @PUT("auth/api/v1/accounts/me/password")
    Object changePassword(@Body ResetPasswordRequestDto resetPasswordRequestDto, Continuation<? super Response<Unit>> continuation);
}
