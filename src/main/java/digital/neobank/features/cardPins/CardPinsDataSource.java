package digital.neobank.features.cardPins;

import androidx.lifecycle.O_2;

import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingRequestDto;
import digital.neobank.features.profile.OtpLine;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Data layer for the card PIN feature. Network methods wrap their outcome in Either, and the
 * loading flag and error LiveData let the UI observe progress and failures.
 */
public interface CardPinsDataSource {
    void setLoading(boolean loadState);

    boolean isLoading();

    O_2 getErrorLiveData();

    Object requestCardOtp(OtpRequestDto requestDto, Continuation<? super Either> continuation);

    Object updateOtpQuickAccessSetting(ChangeCardOtpQuickAccessSettingRequestDto request, String cardId, Continuation<? super Either> continuation);

    Object getBanks(Continuation<? super Either> continuation);

    Object getPinExpiry(String cardId, Continuation<? super Either> continuation);

    /**
     * Unlike requestSetCardPinOtp in the API, this takes no card id, so the card must come from
     * somewhere else.
     */
    Object requestForgotPinOtp(Continuation<? super Either> continuation);

    Object setCardPin(String cardId, SetCardPin1Request setCardPinRequest, Continuation<? super Either> continuation);

    Object changeCardPin(String cardId, ChangeCardPin1Request changeCardPinRequest, Continuation<? super Either> continuation);

    /**
     * Stores the fetched bank list locally.
     */
    Object saveBanks(List<BankDto> bankList, Continuation<? super R3.z_2> continuation);

    Object getCardProperties(Continuation<? super List<CardProperties>> continuation);

    Object requestOtpForLine(OtpLine otpLine, String cardId, Continuation<? super Either> continuation);

    Object validateOtp(String otpCode, String cardId, Continuation<? super Either> continuation);

}
