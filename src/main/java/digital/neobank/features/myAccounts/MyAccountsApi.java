/*
 * Declares the Retrofit endpoints for accounts, favourite destinations, bank lists, account
 * closing and the mobile services layout. Each method takes a Continuation and returns Object, the
 * form Retrofit runs as a suspending call, and wraps the body in Response, so HTTP error codes
 * arrive as an unsuccessful Response rather than an exception. Path placeholders are filled from
 * the @Path arguments and @Query arguments become URL query parameters.
 */
package digital.neobank.features.myAccounts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import digital.neobank.core.util.BankAccount;
import digital.neobank.core.util.BankAccountBriefDto;
import digital.neobank.core.util.BankAccountDetilDto;
import digital.neobank.core.util.BankAccountVerifyfDto;
import digital.neobank.core.util.CreateProtectedCloseAccountRequestDto;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.DeleteDestinationRequest;
import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.core.util.ServerBankDto;
import digital.neobank.core.util.VerifyAccountRequestDto;
import digital.neobank.features.mobileBankServices.AddBankAccountDto;
import digital.neobank.features.mobileBankServices.AddBankAccountKycDto;
import digital.neobank.features.mobileBankServices.MobileBankServicesLayoutDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyAccountsApi {

    /**
     * The video data travels inside the DTO as a regular request body, not a multipart upload;
     * requestId fills {id}.
     */
    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadClosingVideo(
            @Path("id") String requestId,
            @Body final ProtectedRequestUploadVideoDto videoRequestDto,
            Continuation<? super Response<Unit>> continuation);

    /**
     * action is substituted into the path itself, so each value addresses a different causes
     * resource.
     */
    @GET("/flow-management/api/v1/protected-requests/{action}/causes")
    Object getClosingCauses(
            @Path("action") String action,
            Continuation<? super Response<AccountClosingReasonResponse>> continuation);

    @POST("/flow-management/api/v1/protected-requests")
    Object createProtectedCloseAccount(
            @Body CreateProtectedCloseAccountRequestDto createProtectedCloseAccountRequest,
            Continuation<? super Response<CreateProtectedResultDto>> continuation);

    /**
     * Takes no arguments; the whole bank list comes back in one response.
     */
    @GET("/core-api/api/v1/banks")
    Object getServerBanks(
            Continuation<? super Response<List<ServerBankDto>>> continuation);

    /**
     * Parameter order does not matter to Retrofit; the DTO is the body and bankAccountId fills the
     * path.
     */
    @PUT("/core-api/api/v1/bank-accounts/{bankAccountId}/settings/show-balance")
    Object updateShowBalanceSetting(
            @Body final UpdateAccountShowBalanceSettingRequestDto updateAccountShowBalanceSettingRequestDto,
            @Path("bankAccountId") String bankAccountId,
            Continuation<? super Response<Unit>> continuation);

    /**
     * The boolean is sent as true or false on every call, since a primitive cannot be null and so
     * is never omitted.
     */
    @GET("/core-api/api/v1/iban/{ibanCode}")
    Object getAccountBrief(
            @Path("ibanCode") String ibanCode,
            @Query("checkUserMatchesTheIban") boolean checkUserMatchesTheIban,
            Continuation<? super Response<BankAccountBriefDto>> continuation);

    @GET("/core-api/api/v1/bank-accounts/me")
    Object getDigitalAccounts(
            Continuation<? super Response<List<DigitalAccountDto>>> continuation);

    /**
     * accountId is a String here, while setDefaultBankAccount and setWithdrawalDefault take a long
     * id.
     */
    @GET("/core-api/api/v1/bank-accounts/{id}/details")
    Object getBankAccountDetails(
            @Path("id") String accountId,
            Continuation<? super Response<BankAccountDetilDto>> continuation);

    @POST("/financial/api/v1/bank-accounts")
    Object addBankAccount(
            @Body final AddBankAccountDto addBankAccountDto,
            Continuation<? super Response<Unit>> continuation);

    /**
     * The long is written as its decimal text into {id}.
     */
    @PUT("/financial/api/v1/bank-accounts/{id}/default")
    Object setDefaultBankAccount(
            @Path(value = "id") long accountId,
            Continuation<? super Response<Unit>> continuation);

    /**
     * A null type is left out of the URL entirely, as Retrofit skips null query values.
     */
    @GET("/core-api/api/v1/destinations")
    Object getDestinations(
            @Query("type") String type,
            Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation);


    /**
     * Uses the bank/{id}/kyc path with a String id, unlike the bank-accounts paths that take long
     * ids.
     */
    @PUT("/financial/api/v1/bank/{id}/kyc")
    Object addBankAccountKyc(
            @Body final AddBankAccountKycDto addBankAccountKycDto,
            @Path(value = "id") String accountId,
            Continuation<? super Response<Unit>> continuation);

    @HTTP(method = "DELETE", path = "/core-api/api/v1/destinations", hasBody = true)
    Object deleteDestinations(
            @Body DeleteDestinationRequest deleteDestinationRequest,
            Continuation<? super Response<ResultDeleteCards>> continuation);

    //region verify bank account
    @POST("/core-api/api/v1/bank-accounts/verify")
    Object verifyBankAccount(
            @Body final VerifyAccountRequestDto verifyAccountRequest,
            Continuation<? super Response<BankAccountVerifyfDto>> continuation);
    //endregion

    //region favorite destinations
    @POST("/core-api/api/v1/destinations/add")
    Object addDestination(
            @Body FavoriteDestiantionDto favoriteDestiantionDto,
            Continuation<? super Response<Unit>> continuation);

    /**
     * The query argument is sent under the name holderName alongside type.
     */
    @GET("/core-api/api/v1/destinations/search")
    Object searchDestinations(
            @Query("holderName") String query,
            @Query("type") String type,
            Continuation<? super Response<List<FavoriteDestiantionDto>>> continuation);

    /**
     * Removes one destination by id, where deleteDestinations removes several through a request
     * body.
     */
    @DELETE("/core-api/api/v1/destinations/{destinationId}/remove")
    Object removeDestination(
            @Path(value = "destinationId") final long destinationId,
            Continuation<? super Response<Unit>> continuation);

    //endregion

    //region bank account
    @GET("/financial/api/v1/bank-accounts/")
    Object getBankAccounts(
            Continuation<? super Response<List<BankAccount>>> continuation);

    /**
     * All ids travel as one String in a single ids parameter, so several ids must be combined
     * before this call.
     */
    @DELETE("/financial/api/v1/bank-accounts")
    Object deleteBankAccounts(
            @Query("ids") String id,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Same shape as setDefaultBankAccount but on the withdrawal-default path.
     */
    @PUT("/financial/api/v1/bank-accounts/{id}/withdrawal-default")
    Object setWithdrawalDefault(
            @Path(value = "id") long accountId,
            Continuation<? super Response<Unit>> continuation);

    /**
     * Without a leading slash this path resolves relative to the base URL, keeping any path the
     * base URL has; the others start at the host root.
     */
    @GET("mobile/api/v1/layout/mobile-bank-services")
    Object getMobileBankServicesLayout(
            Continuation<? super Response<MobileBankServicesLayoutDto>> continuation);

    //endregion
}
