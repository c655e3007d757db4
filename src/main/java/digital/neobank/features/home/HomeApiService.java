/*
 * Declares the Retrofit endpoints the home feature calls: cards, bank accounts, balance, user
 * details, loan types, stories, layout, contact sync, protected requests and dormant-account
 * reactivation. The trailing Continuation on each method makes it a Kotlin suspend call to
 * Retrofit. The Object return stands for either the eventual Response or the suspension marker.
 * Because results come wrapped in Response, error HTTP statuses do not throw, and callers must
 * check the status themselves.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.CreateProtectedRequestAction;
import digital.neobank.core.util.CreateProtectedResultDto;
import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.core.util.DigitalAccountDto;
import digital.neobank.core.util.OtpLineRequestDto;
import digital.neobank.core.util.OtpVerifyDormantDto;
import digital.neobank.core.util.ProtectedRequestUploadVideoDto;
import digital.neobank.core.util.UserDetailDto;
import digital.neobank.core.util.VerifyReactiveDormantResponse;
import digital.neobank.features.advanceMoney.GeneralLoanTypesResponseDto;
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest;
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeApiService {

    @GET("/core-api/api/v1/cards/me/active")
    Object getActiveCards(Continuation<? super Response<List<BankCardDto>>> continuation);

    /**
     * Both values are added as the infoType and type query parameters, and Retrofit leaves out any
     * query parameter whose value is null.
     */
    @GET("/loyalty/api/v1/user-stories")
    Object getUserStories(
            @Query("infoType") String infoType,
            @Query("type") StoryType type,
            Continuation<? super Response<List<UserStoriesItemResponse>>> continuation
    );

    /**
     * The body goes through the configured converter, and success carries no content, hence
     * Response<Unit>.
     */
    @PUT("/loyalty/api/v1/user-stories/seen")
    Object markUserStoriesSeen(
            @Body SeenUserStoriesRequest body,
            Continuation<? super Response<Unit>> continuation
    );

    @GET("/auth/api/v1/details")
    Object getUserDetails(Continuation<? super Response<UserDetailDto>> continuation);

    @GET("/advance-money/api/v1/loan-types/me")
    Object getLoanTypes(Continuation<? super Response<GeneralLoanTypesResponseDto>> cont);

    /**
     * This path and the balance path have no leading slash, so they resolve against the base URL's
     * own path. The slash-prefixed paths start at the host root.
     */
    @GET("mobile/api/v1/layout/app-home")
    Object getHomeLayout(Continuation<? super Response<HomeLayoutDto>> continuation);

    @POST("/core-api/api/v1/customer/contacts/sync")
    Object syncCustomerContacts(
            @Body SyncCustomerContactsRequest body,
            Continuation<? super Response<SyncCustomerContactsResponse>> continuation
    );

    /**
     * The action enum becomes the action query value through Retrofit's string conversion.
     */
    @GET("/flow-management/api/v1/protected-requests/me/last")
    Object getLastProtectedRequest(@Query("action") CreateProtectedRequestAction createProtectedRequestAction, Continuation<? super Response<CreateProtectedResultDto>> continuation);

    @GET("/core-api/api/v1/bank-accounts/me")
    Object getBankAccounts(Continuation<? super Response<List<DigitalAccountDto>>> continuation);

    @GET("accounting/api/v1/balance")
    Object getBalance(Continuation<? super Response<BalanceDto>> continuation);

    @POST("/flow-management/api/v1/reactivate-dormant-account")
    Object reactivateDormantAccount(
            @Body OtpLineRequestDto body,
            Continuation<? super Response<CreateResetTransactionPinResponse>> cont
    );

    /**
     * requestId fills the {id} segment and is URL-encoded by Retrofit, and the body is an
     * OtpVerifyDormantDto for that request.
     */
    @POST("/flow-management/api/v1/reactivate-dormant-account/{id}/verify")
    Object verifyReactivateDormant(
            @Path("id") String requestId,
            @Body OtpVerifyDormantDto body,
            Continuation<? super Response<VerifyReactiveDormantResponse>> continuation
    );

    /**
     * Uses the same {id} path scheme, but for a protected request, and success has no body, so
     * only the status matters.
     */
    @POST("/flow-management/api/v1/protected-requests/{id}/upload-video")
    Object uploadVideo(
            @Path("id") String requestId,
            @Body ProtectedRequestUploadVideoDto body,
            Continuation<? super Response<Unit>> continuation
    );
}
