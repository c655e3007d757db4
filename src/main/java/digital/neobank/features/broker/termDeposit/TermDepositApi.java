/*
 * Declares the term-deposit HTTP endpoints as Retrofit suspend calls: each method takes a Kotlin
 * Continuation as its last parameter and completes with a Response wrapping the server's DTO, so
 * callers see the status code and body rather than a thrown HTTP error. The endpoints cover totals
 * and debt status, open and withdraw overviews, account creation and PIN confirmation, contract
 * signing and retrieval, transactions, certificates, and withdrawals with their confirmation and
 * receipts. Path placeholders are filled from @Path arguments and request DTOs are serialized from
 * @Body arguments.
 */
package digital.neobank.features.broker.termDeposit;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TermDepositApi {

    /**
     * Paths begin with a slash, which Retrofit resolves against the host root of the base URL
     * rather than appending to the base URL's own path.
     */
    @GET("/term-deposit/api/v1/financial/debt-status")
    Object getDebtStatus(Continuation<? super Response<CustomerDebtStatusResponse>> debt);

    @GET("/term-deposit/api/v1/deposits/total")
    Object getTotalDeposit(Continuation<? super Response<UserTotalDepositResult>> total);

    @POST("/term-deposit/api/v1/accounts/open/overview")
    Object getOpenAccountOverview(@Body OpenAccountOverviewRequest overview, Continuation<? super Response<OpenAccountOverviewResponse>> response);

    @POST("/term-deposit/api/v1/accounts/withdraw/overview")
    Object getWithdrawOverview(@Body WithdrawOverviewRequest withdrawOverview, Continuation<? super Response<WithdrawOverviewResponse>> response);

    @GET("/term-deposit/api/v1/accounts")
    Object listAccounts(Continuation<? super Response<ListUserTermDepositAccountsResponse>> listAccounts);

    /**
     * getAccount and getAccountDetails send the same GET to the same path; they differ only in
     * method name and the name of their id parameter.
     */
    @GET("/term-deposit/api/v1/accounts/{id}")
    Object getAccount(@Path("id") long accountId, Continuation<? super Response<TermDepositAccountResponse>> account);

    @GET("/term-deposit/api/v1/accounts/{id}")
    Object getAccountDetails(@Path("id") long id, Continuation<? super Response<TermDepositAccountResponse>> accountDetails);

    @POST("/term-deposit/api/v1/accounts")
    Object createAccount(@Body CreateAccountRequest accountRequest, Continuation<? super Response<CreateAccountResponse>> response);

    /**
     * Acts on an existing account id and sends the PIN request as the body.
     */
    @POST("/term-deposit/api/v1/accounts/{id}/confirm")
    Object confirmAccount(@Path("id") long id, @Body PinTermDepositAccountRequest accountRequest,
                          Continuation<? super Response<ConfirmTermDepositAccountResponse>> response);

    /**
     * Both ids are longs here, while getSigningDigest and getContract below take them as ints, so
     * ids beyond the int range can only reach this endpoint.
     */
    @POST("/term-deposit/api/v1/accounts/{id}/contracts/{contractId}/sign")
    Object signContract(@Path("id") long id, @Path("contractId") long contractId
            , @Body ContractSignRequest signRequest
            , Continuation<? super Response<TermDepositContractDto>> response);

    /**
     * Fetching the signing digest is a POST with no body; it returns the same contract DTO as
     * signing and reading a contract.
     */
    @POST("/term-deposit/api/v1/accounts/{id}/contracts/{contractId}/signing-digest")
    Object getSigningDigest(@Path("id") int accountId, @Path("contractId") int contractId, Continuation<? super Response<TermDepositContractDto>> response);

    @GET("/term-deposit/api/v1/accounts/{id}/contracts/{contractId}")
    Object getContract(@Path("id") int accountId, @Path("contractId") int contractId, Continuation<? super Response<TermDepositContractDto>> response);

    @GET("/term-deposit/api/v1/deposit-types")
    Object getDepositTypes(Continuation<? super Response<List<TermDepositTypeDto>>> response);

    @GET("/term-deposit/api/v1/accounts/{accountId}/transactions")
    Object getTransactions(@Path("accountId") long accountId, Continuation<? super Response<List<TermDepositTransactionResponse>>> response);

    /**
     * The account id is a String here, unlike the numeric ids of the other account endpoints, and
     * Retrofit URL-encodes it into the path.
     */
    @GET("/term-deposit/api/v1/accounts/{id}/certificate")
    Object getContractCertificate(@Path("id") String id, Continuation<? super Response<DownloadContractResponse>> response);

    /**
     * Withdrawal ids are ints while account ids stay longs; the same pairing appears in
     * confirmWithdrawal.
     */
    @GET("/term-deposit/api/v1/accounts/{accountId}/withdrawals/{withdrawalId}")
    Object getWithdrawal(@Path("accountId") long accountId, @Path("withdrawalId") int withdrawalId, Continuation<? super Response<DepositWithdrawalResponse>> response);

    /**
     * The receipt is requested with a POST keyed only by a String withdrawal id, with no account
     * id in the path.
     */
    @POST("/term-deposit/api/v1/withdrawals/{withdrawalId}/receipt")
    Object getWithdrawalReceipt(@Path("withdrawalId") String withdrawalId, Continuation<? super Response<ReceiptResponse>> response);

    /**
     * createWithdrawal, getWithdrawal and confirmWithdrawal all answer with
     * DepositWithdrawalResponse, so one DTO carries a withdrawal through creation, reading and
     * confirmation.
     */
    @POST("/term-deposit/api/v1/accounts/{accountId}/withdrawals")
    Object createWithdrawal(@Path("accountId") long accountId,
                            @Body CreateDepositWithdrawalRequest withdrawalRequest,
                            Continuation<? super Response<DepositWithdrawalResponse>> response);

    /**
     * Reuses the PIN request type of confirmAccount as its body.
     */
    @POST("/term-deposit/api/v1/accounts/{accountId}/withdrawals/{withdrawalId}/confirm")
    Object confirmWithdrawal(@Path("accountId") long accountId, @Path("withdrawalId") int withdrawalId,
                             @Body PinTermDepositAccountRequest accountRequest,
                             Continuation<? super Response<DepositWithdrawalResponse>> response);
}
