/*
 * Contract for the card-to-card data layer: saved card properties and banks, OTP requests, card
 * number checks, the user's cards, transfer submit and confirm, and receipts. Apart from the
 * synchronous status, loading and progress members, every method follows the Kotlin suspend shape
 * with a trailing Continuation. Calls that can fail declare an Either of Failure or the value.
 * getSavedCards, saveCardProperties and saveBanks declare only their plain result or Unit, leaving
 * no Failure channel in the type.
 */
package digital.neobank.features.cardToCard;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.CardToCardTransferResultDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.features.accountTransactions.ReceiptRequest;
import digital.neobank.features.accountTransactions.ReceiptResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CardToCardRepository {

    /**
     * Exposes status through the type LiveData as it is declared here.
     */
    LiveData getStatus();

    boolean isLoading();

    void setProgressVisible(boolean visible);

    Object getSavedCards(
            Continuation<? super List<CardProperties>> continuation
    );

    Object saveCardProperties(
            CardProperties cardProperties,
            Continuation<? super Unit> continuation
    );

    Object loadBanks(
            Continuation<? super Either<Failure, List<BankDto>>> continuation
    );

    Object saveBanks(
            List<BankDto> list,
            Continuation<? super Unit> continuation
    );

    Object requestOtp(
            OtpRequestDto body,
            Continuation<? super Either<Failure, OtpResultDto>> continuation
    );

    /**
     * The declared success value is a List of FavoriteDestiantionDto for the given card number,
     * not a single card's details.
     */
    Object getCardInfo(
            String cardNumber,
            Continuation<? super Either<Failure, List<FavoriteDestiantionDto>>> continuation
    );

    Object validateCardNumber(
            String cardNumber,
            Continuation<? super Either<Failure, BankCardValidateResultDto>> continuation
    );

    Object fetchCardHolder(
            String cardNumber,
            Continuation<? super Either<Failure, CardProperties>> continuation
    );

    Object fetchUserCards(
            Continuation<? super Either<Failure, List<BankCardDto>>> continuation
    );

    Object submitTransfer(
            CardToCardSubmitRequestDto body,
            Continuation<? super Either<Failure, CardToCardSubmitResultDto>> continuation
    );

    /**
     * The transaction id is passed separately from the request body, mirroring the shape of
     * CardToCardApi.confirmCardToCardTransfer.
     */
    Object confirmTransfer(
            CardToCardConfirmRequestDto body,
            String transactionId,
            Continuation<? super Either<Failure, CardToCardTransferResultDto>> continuation
    );

    Object submitReceipt(
            ReceiptRequest body,
            Continuation<? super Either<Failure, ReceiptResponse>> continuation
    );

}
