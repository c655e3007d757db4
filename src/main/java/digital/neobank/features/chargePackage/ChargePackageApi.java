/*
 * Declares the Retrofit HTTP endpoints of the mobile top-up service under /mobile-top-up/api/v1:
 * listing, buying and confirming charge packages, checking a phone number, receipts, paged
 * history, saved numbers, purchase inquiry and operator types. Each method takes a Continuation as
 * its last parameter and returns Object, which is how Kotlin suspend functions look from Java, so
 * the caller must run inside a coroutine. The result arrives wrapped in a Retrofit Response, so
 * HTTP status and body are both left for the caller to inspect. @Path values fill the URL
 * placeholders by name, and @Query values are appended as query parameters.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.features.internetPackage.GeneralStatus;
import digital.neobank.features.internetPackage.SavedNumberListResponse;
import digital.neobank.features.internetPackage.SavedNumberRequest;
import digital.neobank.features.internetPackage.SavedNumberResponse;
import digital.neobank.features.internetPackage.SimCardType;
import digital.neobank.features.internetPackage.Status;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChargePackageApi {

    /**
     * The SimCardType enum is turned into text by Retrofit's string conversion before it is placed
     * in the path.
     */
    @GET("/mobile-top-up/api/v1/charges/{number}/package/{operator-type}/{sim-card-type}")
    Object getOperatorPackages(
            @Path("number") String number,
            @Path("operator-type") String operatorType,
            @Path("sim-card-type") SimCardType simcardType,
            Continuation<? super Response<List<OperatorPackagesResponseDto>>> continuation
    );

    @POST("/mobile-top-up/api/v1/charges/{number}/package/{operator-type}/{sim-card-type}/{amount}")
    Object purchaseChargePackage(
            @Path("amount") long amount,
            @Path("number") String number,
            @Path("operator-type") String operatorType,
            @Path("sim-card-type") SimCardType simCardType,
            @Body PurchaseChargePackageRequestDto purchaseChargePackageRequestDto,
            Continuation<? super Response<PurchaseChargePackageResponseDto>> continuation
    );

    @GET("/mobile-top-up/api/v1/charges/{number}/package/{operator-type}/{sim-card-type}/{amount}")
    Object confirmChargePackage(
            @Path("amount") long amount,
            @Path("number") String number,
            @Path("operator-type") String operatorType,
            @Path("sim-card-type") SimCardType simCardType,
            @Query("accountId") long accountNumber,
            Continuation<? super Response<ConfirmChargePackageResponseDto>> continuation
    );

    @GET("/mobile-top-up/api/v1/charges/{number}")
    Object validatePhoneNumber(
            @Path("number") String number,
            Continuation<? super Response<PhoneNumberValidationDto>> continuation
    );

    @GET("/mobile-top-up/api/v1/charges/records/{id}/receipt")
    Object getReceipt(
            @Path("id") long transactionId,
            Continuation<? super Response<ReceiptChargeResponseDto>> continuation
    );

    /**
     * Page-based paging: the caller picks page and size, and status narrows the records.
     */
    @GET("/mobile-top-up/api/v1/charges/records")
    Object getTransactionHistory(
            @Query("page") int page,
            @Query("size") int size,
            @Query("status") Status status,
            Continuation<? super Response<TransactionHistoryResponseDto>> continuation
    );

    /**
     * The CHARGE segment is fixed. The Integer parameters may be null, and Retrofit leaves a null
     * query value out of the URL.
     */
    @GET("/mobile-top-up/api/v1/saved-numbers/CHARGE")
    Object getSavedNumbers(
            @Query("operatorType") String operatorType,
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("simCardType") String simCardType,
            Continuation<? super Response<SavedNumberListResponse>> continuation
    );

    @POST("/mobile-top-up/api/v1/saved-numbers/CHARGE")
    Object saveNumberForCharge(
            @Body SavedNumberRequestDto savedNumberRequestDto,
            Continuation<? super Response<SavedNumberResponse>> continuation
    );

    /**
     * Unlike the list, create and delete calls, this path has no CHARGE segment and addresses one
     * saved number by its id.
     */
    @PUT("/mobile-top-up/api/v1/saved-numbers/{id}")
    Object updateSavedNumber(
            @Path("id") String id,
            @Body SavedNumberRequest savedNumberRequest,
            Continuation<? super Response<SavedNumberResponse>> continuation
    );

    @DELETE("/mobile-top-up/api/v1/saved-numbers/CHARGE")
    Object deleteSavedNumbers(
            @Query("ids") List<String> ids,
            Continuation<? super Response<GeneralStatus>> continuation
    );

    @GET("/mobile-top-up/api/v1/saved-numbers/{id}")
    Object getSavedNumber(
            @Path("id") String id,
            Continuation<? super Response<SavedNumberResponse>> continuation
    );

    @GET("/mobile-top-up/api/v1/charges/inquiry/{id}")
    Object getPurchaseInquiry(
            @Path("id") long id,
            Continuation<? super Response<PurchaseChargePackageResponseDto>> continuation
    );

    /**
     * Takes no request values. The whole operator list comes back in one response DTO.
     */
    @GET("/mobile-top-up/api/v1/charges/operators")
    Object getOperatorTypes(
            Continuation<? super Response<ChargePackageOperatorTypesResponseDto>> continuation
    );
}
