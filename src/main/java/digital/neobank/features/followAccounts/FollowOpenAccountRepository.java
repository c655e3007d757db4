package digital.neobank.features.followAccounts;

import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.Either;
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style data source for the follow-up flow of an account opening. Each Object-returning
 * method takes a Kotlin continuation and may return before the result is ready.
 */
public interface FollowOpenAccountRepository {

    Object getLastOpenAccount(Continuation<? super Either> continuation);

    Object getRenewCards(Continuation<? super Either> continuation);

    Object requestOtp(String cardId, Continuation<? super Either> continuation);

    Object verifyOtp(String otpCode, Continuation<? super Either> continuation);

    Object setNewPin(String newPin, String repeatPin, Continuation<? super Either> continuation);

    Object getCardProperties(Continuation<? super List<CardProperties>> continuation);

    Object submitFollowUp(Continuation<? super Either> continuation);

    Object updateDeliveryAddress(String cardId, RenewCardDeliveryAddressDto deliveryAddress, Continuation<? super Either> continuation);

    Object cancelOpenAccount(CancelOpenAccountRequest cancelRequestDto, String cardNumber, Continuation<? super Either> continuation);

    /**
     * Stores the token that getSessionToken returns later.
     */
    void saveToken(String token);

    String getRenewCardId();

    String getSessionToken();

}
