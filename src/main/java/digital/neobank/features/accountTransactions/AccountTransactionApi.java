/*
 * Declares the Retrofit endpoints for transaction tags, aggregated bar-chart and amount data,
 * account turnover reports, description updates, receipts, banks and the caller's bank accounts.
 * Each method is a Kotlin suspend function seen from Java. The trailing Continuation receives the
 * Retrofit Response, and the Object return carries either the suspension signal or a direct
 * result.
 */
package digital.neobank.features.accountTransactions;

import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.ServerBankDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountTransactionApi {
    @GET("/core-api/api/v1/transactions/tags")
    Object getTransactionTags(Continuation<? super Response<List<TransactionTagDto>>> continuation);

    /**
     * Both aggregated endpoints send the account id as a query parameter, so passing 42 requests
     * the path with ?accountId=42 appended.
     */
    @GET("/core-api/api/v1/transactions/aggregated/bar-chart")
    Object fetchAggregatedBarChart(@Query("accountId") long accountId, Continuation<? super Response<List<AggregatedAccountTransaction>>> continuation);

    @GET("/core-api/api/v1/transactions/aggregated/amount")
    Object fetchAggregatedAmount(@Query("accountId") long accountId, Continuation<? super Response<MonthlyAggregatedAccountTransactionResultDto>> continuation);

    @POST("/core-api/api/v1/account-turnover")
    Object getAccountTurnover(@Body AccountTransactionReportRequestDto accountTransactionReportRequestDto, Continuation<? super Response<AccountTransactionsResultDto>> continuation);

    /**
     * The transactionId string fills the path segment, so "abc" becomes
     * /core-api/api/v1/transactions/trn/abc/description.
     */
    @PUT("/core-api/api/v1/transactions/trn/{transactionId}/description")
    Object updateTransactionDescription(@Path("transactionId") String transactionId, @Body TransactionTagRequestDto dto, Continuation<? super Response<TransactionDescriptionDto>> continuation);

    @POST("/core-api/api/v1/transactions/receipt")
    Object createReceipt(@Body ReceiptRequest receiptRequest, Continuation<? super Response<ReceiptResponse>> continuation);

    @GET("/core-api/api/v1/banks")
    Object getBanks(Continuation<? super Response<List<ServerBankDto>>> continuation);

    @GET("/core-api/api/v1/bank-accounts/me")
    Object getBankAccounts(Continuation<? super Response<List<DigitalAccountDto>>> continuation);
}
