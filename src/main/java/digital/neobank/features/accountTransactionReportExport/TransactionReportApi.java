/*
 * Declares the Retrofit endpoints behind the account transaction report feature. Each method takes
 * a Continuation and returns Object, which is how a Kotlin suspend function looks from Java. The
 * Response wrapper keeps the status code and error body available to the caller. Report calls
 * after creation name the report through an id path segment. Province, city and address calls
 * supply the address data.
 */
package digital.neobank.features.accountTransactionReportExport;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.ProvinceCityDto;
import digital.neobank.core.util.WageDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionReportApi {

    // ─── Account transaction report flow ───────────────────────────────────────

    @POST("/flow-management/api/v1/account-transaction-reports/create")
    Object createReport(@Body CreateTransactionReportRequest request,
            Continuation<? super Response<TransactionReportDetailsResponse>> continuation);

    /**
     * Updates the address part of an existing report, found by the {accountTransactionReportId}
     * segment, and returns the report's details.
     */
    @PUT("/flow-management/api/v1/account-transaction-reports/{accountTransactionReportId}/address")
    Object updateReportDetails(
            @Path("accountTransactionReportId") String accountTransactionReportId,
            @Body UpdateTransactionReportDetailsRequest request,
            Continuation<? super Response<TransactionReportDetailsResponse>> continuation);

    @POST("/flow-management/api/v1/account-transaction-reports/{accountTransactionReportId}/submit")
    Object submitReport(
            @Path("accountTransactionReportId") String accountTransactionReportId,
            Continuation<? super Response<TransactionReportDetailsResponse>> continuation);

    /**
     * Retrofit turns the enum into the query string, by default through its toString().
     */
    @GET("/flow-management/api/v1/account-transaction-reports/{accountTransactionReportId}/wages")
    Object calculateWages(
            @Path("accountTransactionReportId") String accountTransactionReportId,
            @Query("wageFlowCategory") WageFlowCategory wageFlowCategory,
            Continuation<? super Response<CalculateTransactionReportWagesResponse>> continuation);

    /**
     * Returns one page of the current user's report history. Both paging values are sent as given,
     * with no range check here.
     */
    @GET("/flow-management/api/v1/account-transaction-reports/me/history")
    Object getReportHistory(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            Continuation<? super Response<TransactionReportHistoryDto>> continuation);

    /**
     * Posts with no body; the id in the path alone picks the report.
     */
    @POST("/flow-management/api/v1/account-transaction-reports/{accountTransactionReportId}/resend")
    Object resendReport(
            @Path("accountTransactionReportId") String accountTransactionReportId,
            Continuation<? super Response<TransactionReportDetailsResponse>> continuation);

    /**
     * Unlike calculateWages, this wage call takes no report id or category.
     */
    @GET("/flow-management/api/v1/account-transaction-reports/payments")
    Object getPayments(Continuation<? super Response<WageDto>> continuation);

    @GET("/flow-management/api/v1/account-transaction-reports/{transactionReportId}")
    Object getReport(
            @Path("transactionReportId") String transactionReportId,
            Continuation<? super Response<GetTransactionReportResponse>> continuation);

    /**
     * Goes to the core API rather than flow management. The date range, transaction type and
     * document type travel as query parameters, and the DTO is the JSON body. The response type is
     * declared as Object, so no specific shape is mapped here.
     */
    @POST("/core-api/api/v1/transactions/report")
    Object createTransactionReport(
            @Query("fromDate") String fromDate,
            @Query("toDate") String toDate,
            @Query("transactionType") String transactionType,
            @Query("documentType") String exportDocumentType,
            @Body AccountTransactionReportRequestDto body,
            Continuation<? super Response<Object>> continuation);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * leading-slash paths in this interface replace that path instead.
     */
    @GET("accounting/api/v1/balance")
    Object getBalance(Continuation<? super Response<BalanceDto>> continuation);

    // ─── Province / City API ───────────────────────────────────────────────────

    @GET("/profile/api/v1/address/province/list")
    Object getProvinces(Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    /**
     * Lists the cities of one province, named by the id in the path.
     */
    @GET("/profile/api/v1/address/city/list/{provinceId}")
    Object getCities(@Path("provinceId") String provinceId,
            Continuation<? super Response<List<ProvinceCityDto>>> continuation);

    // ─── Address API ───────────────────────────────────────────────────────────

    @GET("/profile/api/v1/users/me/addresses")
    Object getAddresses(Continuation<? super Response<List<AddressInfoDto>>> continuation);

    /**
     * Replaces the stored address with the given id and returns the address as the server holds it
     * afterwards.
     */
    @PUT("/profile/api/v1/users/me/addresses/{id}")
    Object updateAddress(
            @Path("id") String addressId,
            @Body AddressInfoDto request,
            Continuation<? super Response<AddressInfoDto>> continuation);

    /**
     * Posts to the collection path with no id. The body is declared as Unit, so only success or
     * failure carries meaning.
     */
    @POST("/flow-management/api/v1/account-transaction-reports")
    Object createReportRequest(@Body TransactionsReportRequestDto request,
            Continuation<? super Response<Unit>> continuation);

    @POST("/profile/api/v1/users/me/addresses")
    Object addAddress(@Body AddressInfoDto request, Continuation<? super Response<AddressInfoDto>> continuation);

}
