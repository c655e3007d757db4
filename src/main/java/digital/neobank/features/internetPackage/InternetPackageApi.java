/*
 * Declares the Retrofit endpoints for internet-package top-ups: validating a phone number, reading
 * enabled operators and the packages for a number, fetching one package's details, buying it and
 * querying a purchase by id, paging through records and receipts, reading the user's bank
 * accounts, and reading, creating, updating and deleting saved numbers. Each method is a Kotlin
 * suspend function seen from Java, so it takes a Continuation last and returns Object, either the
 * result or the coroutine-suspended marker. Results come wrapped in Response so callers can read
 * the HTTP status and error body before using the payload.
 */
package digital.neobank.features.internetPackage;

import digital.neobank.core.util.DigitalAccountDto;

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

public interface InternetPackageApi {

    @GET("/mobile-top-up/api/v1/nets/{number}")
    Object validateInternetNumber(
            @Path("number") String inputNumber,
            Continuation<? super Response<InternetValidationResponse>> continuation);

    @GET("/mobile-top-up/api/v1/nets/operators")
    Object getEnabledOperators(
            Continuation<? super Response<EnabledOperatorTypeResponse>> continuation);

    /**
     * OperatorType and SimCardType values are turned into path text by Retrofit's string
     * conversion, so that text form must match what the server expects.
     */
    @GET("/mobile-top-up/api/v1/nets/{number}/packages/{operator-type}/{sim-card-type}")
    Object getInternetPackages(
            @Path("number") String inputNumber,
            @Path("operator-type") OperatorType operatorType,
            @Path("sim-card-type") SimCardType simCardType,
            Continuation<? super Response<InternetPackagesResponse>> continuation);

    /**
     * Retrofit binds path arguments by name, not position, so packageCode coming before
     * simCardType still fills the URL in template order; a null accountId is left out of the query
     * string.
     */
    @GET("/mobile-top-up/api/v1/nets/{number}/packages/{operator-type}/{sim-card-type}/{package-code}")
    Object getPackageDetails(
            @Path("number") String inputNumber,
            @Path("operator-type") OperatorType operatorType,
            @Path("package-code") String packageCode,
            @Path("sim-card-type") SimCardType simCardType,
            @Query(value = "accountId") String accountId,
            Continuation<? super Response<InternetConfirmationResponse>> continuation);

    @POST("/mobile-top-up/api/v1/nets/{number}/packages/{operator-type}/{sim-card-type}/{package-code}")
    Object purchasePackage(
            @Path("number") String inputNumber,
            @Path("operator-type") OperatorType operatorType,
            @Path("package-code") String packageCode,
            @Path("sim-card-type") SimCardType simCardType,
            @Body PurchaseRequest purchaseRequest,
            Continuation<? super Response<PurchaseResponse>> continuation);

    @GET("/mobile-top-up/api/v1/nets/inquiry/{id}")
    Object getPurchaseInquiry(
            @Path("id") String identifier,
            Continuation<? super Response<PurchaseResponse>> continuation);

    /**
     * Any of page, size or status passed as null is dropped from the query string.
     */
    @GET("/mobile-top-up/api/v1/nets/records")
    Object getInternetPackageRecords(
            @Query(value = "page") Integer page,
            @Query(value = "size") Integer size,
            @Query(value = "status") Status status,
            Continuation<? super Response<InternetPackageRecordListResponse>> continuation);

    @GET("/mobile-top-up/api/v1/nets/records/{id}/receipt")
    Object getRecordReceipt(
            @Path("id") String id,
            Continuation<? super Response<ReceiptResponse>> continuation);

    /**
     * Every path here starts with a slash, so it resolves from the host root of the base URL; that
     * is what lets this call reach core-api on the same host as the top-up calls.
     */
    @GET("/core-api/api/v1/bank-accounts/me")
    Object getDigitalAccounts(
            Continuation<? super Response<List<DigitalAccountDto>>> continuation);

    @GET("/mobile-top-up/api/v1/saved-numbers/{id}")
    Object getSavedNumber(
            @Path("id") String id,
            Continuation<? super Response<SavedNumberResponse>> continuation);

    /**
     * Unlike getSavedNumber, the list, create, delete and update calls all carry the fixed NET
     * segment; null query values are omitted.
     */
    @GET("/mobile-top-up/api/v1/saved-numbers/NET")
    Object getSavedNumbers(
            @Query(value = "operatorType") OperatorType operatorType,
            @Query(value = "page") Integer page,
            @Query(value = "size") Integer size,
            Continuation<? super Response<SavedNumberListResponse>> continuation);

    @POST("/mobile-top-up/api/v1/saved-numbers/NET")
    Object createSavedNumber(
            @Body SavedNumberRequest savedNumberRequest,
            Continuation<? super Response<SavedNumberResponse>> continuation);

    /**
     * All ids travel as one query value, so the caller must combine several into a single string.
     */
    @DELETE("/mobile-top-up/api/v1/saved-numbers/NET")
    Object deleteSavedNumbers(
            @Query(value = "ids") String ids,
            Continuation<? super Response<GeneralStatus>> continuation);

    @PUT("/mobile-top-up/api/v1/saved-numbers/NET/{id}")
    Object updateSavedNumber(
            @Path("id") String id,
            @Body SavedNumberRequest savedNumberRequest,
            Continuation<? super Response<SavedNumberResponse>> continuation);
}
