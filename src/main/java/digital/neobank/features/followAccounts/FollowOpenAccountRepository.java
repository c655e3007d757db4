/*
 * Declares the data operations behind the follow-up flow: loading the last open account and
 * renewable cards, requesting and verifying an OTP, setting a new PIN, submitting, updating a
 * delivery address and cancelling. It also gives access to a saved token and a renew card id. The
 * Continuation-taking methods follow the Kotlin suspend calling convention. Except for
 * getCardProperties, each one delivers an Either whose left side is a Failure.
 */
package digital.neobank.features.followAccounts;

import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.core.util.UserAccountDto;
import digital.neobank.core.util.WageDto;
import digital.neobank.features.myCards.RenewCardDeliveryAddressDto;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FollowOpenAccountRepository {

    Object getLastOpenAccount(Continuation<? super Either<Failure, ? extends List<BankCardDto>>> continuation);

    Object getRenewCards(Continuation<? super Either<Failure, ? extends List<UserAccountDto>>> continuation);

    Object requestOtp(String cardId, Continuation<? super Either<Failure, SubmitRenewCardResult>> continuation);

    Object verifyOtp(String otpCode, Continuation<? super Either<Failure, WageDto>> continuation);

    Object setNewPin(String newPin, String repeatPin, Continuation<? super Either<Failure, ? extends Object>> continuation);

    /**
     * Resumes with a bare list instead of an Either, so this call has no Failure branch for
     * callers to inspect.
     */
    Object getCardProperties(Continuation<? super List<CardProperties>> continuation);

    Object submitFollowUp(Continuation<? super Either<Failure, ? extends List<AddressInfoDto>>> continuation);

    Object updateDeliveryAddress(String cardId, RenewCardDeliveryAddressDto deliveryAddress, Continuation<? super Either<Failure, ? extends Object>> continuation);

    Object cancelOpenAccount(CancelOpenAccountRequest cancelRequestDto, String cardNumber, Continuation<? super Either<Failure, CancelOpenAccountResponse>> continuation);

    /**
     * The three plain methods at the end are synchronous and take no Continuation.
     */
    void saveToken(String token);

    String getRenewCardId();

    String getSessionToken();

}
