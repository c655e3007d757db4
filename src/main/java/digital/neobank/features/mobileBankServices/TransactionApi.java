/*
 * Declares the Retrofit HTTP endpoints for banks, bank accounts, destinations, IBAN lookup, PIN
 * status, receipts and three transfer kinds. Each is a Kotlin suspend function, returning Object
 * and taking a Continuation, that yields a retrofit2 Response. Internal, Paya and Satna transfers
 * each have a POST submit endpoint and a PUT confirm endpoint, addressed by a numeric id in the
 * path.
 */
package digital.neobank.features.mobileBankServices;

import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.GeneralTransactionReasonsDto;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.core.util.VerifyAccountRequestDto;
import digital.neobank.features.accountTransactions.ReceiptRequest;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionApi {
    /**
     * Paths start with a slash, so Retrofit resolves them against the root of the base URL's host
     * and ignores any path part of the base URL.
     */
    @GET("/core-api/api/v1/banks")
    Object fetchBanks(Continuation<? super Response<List<ServerBankDto>>> continuation);

    @GET("/core-api/api/v1/bank-accounts/{id}/details")
    Object fetchBankAccountDetails(@Path("id") String id, Continuation<? super Response<BankAccountDetilDto>> continuation);

    @GET("/core-api/api/v1/destinations")
    Object fetchDestinations(@Query("type") String type, Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation);

    @GET("/core-api/api/v1/iban/{ibanCode}")
    Object fetchIbanDetails(@Path("ibanCode") String ibanCode, Continuation<? super Response<BankAccountBriefDto>> continuation);

    @GET("/core-api/api/v1/customers/me/transaction-pin")
    Object fetchTransactionPinCheck(Continuation<? super Response<TransactionPinCheckResultDto>> continuation);

    /**
     * Filters reasons by IBAN through the query string. TransactionReasonsApi offers an unfiltered
     * reasons list under a different path.
     */
    @GET("/core-api/api/v1/transaction/reasons")
    Object fetchTransactionReasonsByIban(@Query("iban") String iban, Continuation<? super Response<List<GeneralTransactionReasonsDto>>> continuation);

    /**
     * Internal confirmation has its own request body, while Paya and Satna share
     * TransactionConfirmRequestDto. All three confirmations return TransactionConfrimResultDto.
     */
    @PUT("/core-api/api/v1/transactions/internal/{id}/confirm")
    Object confirmInternalTransaction(@Path("id") long id, @Body InternalTransactionConfirmRequestDto internalTransactionConfirmRequestDto, Continuation<? super Response<TransactionConfrimResultDto>> continuation);

    @PUT("/core-api/api/v1/transactions/paya/{id}/confirm")
    Object confirmPayaTransaction(@Path("id") long id, @Body TransactionConfirmRequestDto transactionConfirmRequestDto, Continuation<? super Response<TransactionConfrimResultDto>> continuation);

    @PUT("/core-api/api/v1/transactions/satna/{id}/confirm")
    Object confirmSatnaTransaction(@Path("id") long id, @Body TransactionConfirmRequestDto transactionConfirmRequestDto, Continuation<? super Response<TransactionConfrimResultDto>> continuation);

    @POST("/core-api/api/v1/transactions/internal/submit")
    Object submitInternalTransaction(@Body InternalTransactionRequestDto internalTransactionRequestDto, Continuation<? super Response<InternalTransactionResultDto>> continuation);

    /**
     * Paya and Satna submissions share PayaSatnaRequestDto, and all three submit calls return
     * InternalTransactionResultDto.
     */
    @POST("/core-api/api/v1/transactions/paya/submit")
    Object submitPayaTransaction(@Body PayaSatnaRequestDto payaSatnaRequestDto, Continuation<? super Response<InternalTransactionResultDto>> continuation);

    @POST("/core-api/api/v1/transactions/receipt")
    Object submitReceipt(@Body ReceiptRequest receiptRequest, Continuation<? super Response<ReceiptResponse>> continuation);

    @POST("/core-api/api/v1/transactions/satna/submit")
    Object submitSatnaTransaction(@Body PayaSatnaRequestDto payaSatnaRequestDto, Continuation<? super Response<InternalTransactionResultDto>> continuation);

    /**
     * Unlike the other lookups, account verification sends its input in a POST body, not in the
     * path.
     */
    @POST("/core-api/api/v1/bank-accounts/verify")
    Object verifyBankAccount(@Body VerifyAccountRequestDto verifyAccountRequestDto, Continuation<? super Response<BankAccountVerifyfDto>> continuation);
}
