/*
 * Declares the main page's Retrofit endpoints as suspending calls, each resolving to a Retrofit
 * Response.
 */
package digital.neobank.features.mainPage;

import kotlin.Unit;

import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.features.firebaseNotification.SubmitDeviceDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MainPageApi {
    @GET("core-api/api/v1/cards/me")
    Object getCards(Continuation<? super Response<List<BankCardDto>>> continuation);

    /**
     * The leading slash makes this path absolute from the host root, so unlike the other two paths
     * it drops any path segment of the base URL.
     */
    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDetailDto>> cont);

    @POST("auth/api/v1/device/submit")
    Object submitDevice(@Body SubmitDeviceDto body, Continuation<? super Response<Unit>> continuation);
}
