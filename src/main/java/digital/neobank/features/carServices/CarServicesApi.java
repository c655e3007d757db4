/*
 * Declares the Retrofit endpoints for the car-services part of the bill-payment backend: vehicle
 * types and plate alphabets, the user's saved vehicles, service requests with owner details and an
 * OTP check, bills, payment and transaction history. Each method takes a Kotlin Continuation last
 * and returns Object, the shape of a suspending call. Retrofit resumes it with a
 * retrofit2.Response whose status and body the caller must inspect. Request-scoped calls address a
 * numeric requestId in the path, vehicle calls a userVehicleId and the payment inquiry a
 * paymentRequestId. Nothing is kept between calls, so each one is an independent HTTP exchange.
 */
package digital.neobank.features.carServices;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
public interface CarServicesApi {
    @GET("/bill-payment/api/v1/car-services/vehicle-types")
    Object getVehicleTypes(Continuation<? super retrofit2.Response<List<VehicleTypeResponse>>> $completion);

    /**
     * The id is a String here and in getCarServices but a long in getUserVehicle; in each case
     * Retrofit URL-encodes the value into the {userVehicleId} segment.
     */
    @DELETE("/bill-payment/api/v1/car-services/user-vehicles/{userVehicleId}")
    Object deleteUserVehicle(@Path("userVehicleId") String userVehicleId, Continuation<? super retrofit2.Response<UserVehicleResponse>> $completion);

    @GET("/bill-payment/api/v1/car-services/user-vehicles")
    Object getUserVehicles(Continuation<? super retrofit2.Response<GetUserVehiclesListResponse>> $completion);

    @PUT("/bill-payment/api/v1/car-services/requests/{requestId}/owner-details")
    Object updateRequestOwnerDetails(@Path("requestId") long requestId, @Body UpdateRequestOwnerDetailsRequest updateRequestOwnerDetailsRequest, Continuation<? super retrofit2.Response<CarServiceRequestResponse>> $completion);

    /**
     * Each element of carServiceIds becomes its own repeated query parameter, so ["3","7"] yields
     * carServiceIds=3&carServiceIds=7. Null arguments are left out of the query string, which
     * makes every filter and the paging pair optional.
     */
    @GET("/bill-payment/api/v1/car-services/paid-bills")
    Object getPaidBills(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("userVehicleId") String userVehicleId, @Query("carServiceIds") List<String> carServiceIds, @Query("paymentFromDate") String paymentFromDate, @Query("paymentToDate") String paymentToDate, Continuation<? super retrofit2.Response<ListCarServicePaidBillsResponse>> $completion);

    @POST("/bill-payment/api/v1/car-services/requests")
    Object createCarServiceRequest(@Body RequestNewCarServiceRequest requestNewCarServiceRequest, Continuation<? super retrofit2.Response<CarServiceRequestResponse>> $completion);

    /**
     * vehicleTypeIds is sent under the singular name vehicleTypeId, once per element. Retrofit's
     * string conversion turns the transaction type enum into query text.
     */
    @GET("/bill-payment/api/v1/car-services/transactions")
    Object getTransactions(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, @Query("paymentFromDate") String paymentFromDate, @Query("paymentToDate") String paymentToDate, @Query("transactionType") CarServiceTransactionType carServiceTransactionType, @Query("vehicleTypeId") List<String> vehicleTypeIds, Continuation<? super retrofit2.Response<ListCarServiceUserTransactionResponse>> $completion);

    @GET("/bill-payment/api/v1/car-services/requests/{requestId}/bill-details")
    Object getRequestBillDetails(@Path("requestId") long requestId, Continuation<? super retrofit2.Response<GetRequestDetailedBillsResponse>> $completion);

    @GET("/bill-payment/api/v1/car-services/requests/{requestId}")
    Object getCarServiceRequest(@Path("requestId") long requestId, Continuation<? super retrofit2.Response<CarServiceRequestResponse>> $completion);

    /**
     * Response<Unit> carries no useful body, so success is read from the HTTP status alone. The
     * bills to mark travel in the request body rather than in the path.
     */
    @PUT("/bill-payment/api/v1/car-services/requests/mark-payment")
    Object markRequestBillsForPayment(@Body MarkCarServiceRequestBillsForPaymentRequest markCarServiceRequestBillsForPaymentRequest, Continuation<? super retrofit2.Response<Unit>> $completion);

    @POST("/bill-payment/api/v1/car-services/payment/request")
    Object requestCarServicePayment(@Body RequestCarServicePaymentRequest requestCarServicePaymentRequest, Continuation<? super retrofit2.Response<RequestCarServicePaymentResponse>> $completion);

    /**
     * The lookup criteria travel in the request body of a POST rather than in query parameters.
     */
    @POST("/bill-payment/api/v1/car-services/payment/details")
    Object getCarServicePaymentDetails(@Body GetCarServicePaymentDetailsRequest getCarServicePaymentDetailsRequest, Continuation<? super retrofit2.Response<GetCarServicePaymentDetailsResponse>> $completion);

    @POST("/bill-payment/api/v1/car-services/transactions/{transactionId}/receipt")
    Object generateTransactionReceipt(@Path("transactionId") String transactionId, Continuation<? super retrofit2.Response<GenerateCarServiceReceiptResponse>> $completion);

    @GET("/bill-payment/api/v1/car-services/vehicle-types/{vehicleTypeId}/plate-alphabets")
    Object getPlateAlphabets(@Path("vehicleTypeId") String vehicleTypeId, Continuation<? super retrofit2.Response<List<GetPlateAlphabetsResponseItem>>> $completion);

    @GET("/bill-payment/api/v1/car-services/user-vehicles/{userVehicleId}/services")
    Object getCarServices(@Path("userVehicleId") String userVehicleId, Continuation<? super retrofit2.Response<ListCarServicesResponse>> $completion);

    @POST("/bill-payment/api/v1/car-services/user-vehicles")
    Object createUserVehicle(@Body CreateUserVehicleRequest createUserVehicleRequest, Continuation<? super retrofit2.Response<UserVehicleResponse>> $completion);

    @PUT("/bill-payment/api/v1/car-services/requests/{requestId}/verify-owner-otp")
    Object verifyRequestOwnerOtp(@Path("requestId") long requestId, @Body VerifyRequestOwnerOtpRequest verifyRequestOwnerOtpRequest, Continuation<? super retrofit2.Response<CarServiceRequestResponse>> $completion);

    @GET("/bill-payment/api/v1/car-services/user-vehicles/{userVehicleId}")
    Object getUserVehicle(@Path("userVehicleId") long userVehicleId, Continuation<? super retrofit2.Response<UserVehicleResponse>> $completion);

    @GET("/bill-payment/api/v1/car-services/payment/{paymentRequestId}/inquiry")
    Object inquireCarServicePayment(@Path("paymentRequestId") long paymentRequestId, Continuation<? super retrofit2.Response<InquiryCarServicePaymentResponse>> $completion);
}
