/*
 * Declares Retrofit endpoints for bank-card and wallet charging as Kotlin suspend functions, seen
 * from Java as methods that take a Continuation and return Object. Each call yields a retrofit2
 * Response wrapping its DTO, so callers read the HTTP status themselves, and request bodies come
 * from the @Body parameter.
 */
package digital.neobank.features.bankCardPayment;

import digital.neobank.core.util.PaymentHandShakeResult;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface BankCardPaymentApi {
    /**
     * Paths beginning with / resolve from the base URL's host root, while the relative charge path
     * below resolves under the base URL's own path.
     */
    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDeviceDto>> completion);

    @POST("accounting/api/v1/account/charge")
    Object requestPayment(@Body RequestPaymentDto parameters, Continuation<? super Response<RequestPaymentResponse>> completion);

    @POST("/financial/api/v1/charge/parsian")
    Object requestWalletCharge(@Body RequestWalletChargeDto parameters, Continuation<? super Response<RequestWalletChargeResultDto>> completion);

    @POST("/financial/api/v1/charge/parsian/fake-ipg")
    Object requestFakeWalletChargeWithIpg(@Body RequestWalletChargeWithIPGDto parameters, Continuation<? super Response<RequestWalletChargeWithIPGResultDto>> completion);

    @POST("/financial/api/v1/charge/parsian/ipg")
    Object requestWalletChargeWithIpg(@Body RequestWalletChargeWithIPGDto parameters, Continuation<? super Response<RequestWalletChargeWithIPGResultDto>> completion);

    /**
     * Uses PUT on the same path that requestWalletCharge POSTs to, so only the HTTP method tells
     * the two calls apart.
     */
    @PUT("/financial/api/v1/charge/parsian")
    Object submitWalletChargeHandShake(@Body HandShakeWalletChargeDto parameters, Continuation<? super Response<PaymentHandShakeResult>> completion);
}
