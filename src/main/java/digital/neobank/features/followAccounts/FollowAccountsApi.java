/*
 * Declares the Retrofit HTTP endpoints for following up accounts, renewal cards and open-account
 * requests: reading the user's addresses, accounts and bank cards, and changing renewal-card and
 * open-account requests. Each method takes a Kotlin Continuation, so it is a suspend function that
 * must be called from a coroutine. Each returns a Response, so the caller can check the HTTP
 * status before using the body.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.core.util.UserAccountDto;
import digital.neobank.core.util.WageDto;
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface FollowAccountsApi {

    @GET("/profile/api/v1/users/me/addresses")
    Object getUserAddresses(Continuation<? super Response<List<AddressInfoDto>>> continuation);

    @GET("/flow-management/api/v1/accounts/me")
    Object getUserAccounts(Continuation<? super Response<List<UserAccountDto>>> continuation);

    /**
     * The card id fills the {id} segment and the new delivery address is sent as the request body.
     */
    @PUT("/flow-management/api/v1/renew-cards/{id}/delivery-address")
    Object updateRenewCardDeliveryAddress(@Path("id") String cardId, @Body RenewCardDeliveryAddressDto body, Continuation<? super Response<Object>> continuation);

    /**
     * Retrofit binds arguments by annotation, not position, so placing the body before the path id
     * here is harmless.
     */
    @PUT("/open-account/api/v1/requests/{openAccountId}/activate")
    Object activateOpenAccount(@Body ActiveAccountDto body, @Path("openAccountId") String accountId, Continuation<? super Response<Object>> continuation);

    @PUT("/flow-management/api/v1/renew-cards/{id}/resend")
    Object resendRenewCard(@Path("id") String cardId, Continuation<? super Response<SubmitRenewCardResult>> continuation);

    @PUT("/open-account/api/v1/requests/{openAccountId}/cancel")
    Object cancelOpenAccount(@Body CancelOpenAccountRequest body, @Path("openAccountId") String accountId, Continuation<? super Response<CancelOpenAccountResponse>> continuation);

    @GET("/flow-management/api/v1/renew-cards/{id}/payment-amounts")
    Object getRenewCardPayment(@Path("id") String cardId, Continuation<? super Response<WageDto>> continuation);

    @GET("core-api/api/v1/cards/me")
    Object getBankCards(Continuation<? super Response<List<BankCardDto>>> continuation);
}
