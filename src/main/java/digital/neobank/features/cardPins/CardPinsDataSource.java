/*
 * Defines the operations the card PIN feature needs from its data layer, wrapping network outcomes
 * in Either<Failure, T> so callers branch on failure or success instead of catching exceptions. As
 * in the API, every data method is a Kotlin suspend function seen from Java, taking a Continuation
 * and returning Object. A loading flag sits alongside, set and read through setLoading and
 * isLoading. Bank lists can be both fetched with getBanks and stored with saveBanks.
 */
package digital.neobank.features.cardPins;

import androidx.lifecycle.LiveData;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingRequestDto;
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto;
import digital.neobank.features.profile.OtpLine;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardPinsDataSource {
    void setLoading(boolean loadState);

    boolean isLoading();

    LiveData<List<BankDto>> getErrorLiveData();

    Object requestCardOtp(OtpRequestDto requestDto, Continuation<? super Either<Failure, OtpResultDto>> continuation);

    Object updateOtpQuickAccessSetting(ChangeCardOtpQuickAccessSettingRequestDto request, String cardId, Continuation<? super Either<Failure, ChangeCardOtpQuickAccessSettingResponseDto>> continuation);

    Object getBanks(Continuation<? super Either<Failure, List<BankDto>>> continuation);

    Object getPinExpiry(String cardId, Continuation<? super Either<Failure, OtpResultDto>> continuation);

    Object requestForgotPinOtp(Continuation<? super Either<Failure, List<BankCardDto>>> continuation);

    Object setCardPin(String cardId, SetCardPin1Request setCardPinRequest, Continuation<? super Either<Failure, Object>> continuation);

    Object changeCardPin(String cardId, ChangeCardPin1Request changeCardPinRequest, Continuation<? super Either<Failure, Object>> continuation);

    Object saveBanks(List<BankDto> bankList, Continuation<? super Unit> continuation);

    Object getCardProperties(Continuation<? super List<CardProperties>> continuation);

    /**
     * Takes the OTP line and the card id and yields a SetCardPin1OtpResult, the same result type
     * the set-PIN OTP endpoint returns.
     */
    Object requestOtpForLine(OtpLine otpLine, String cardId, Continuation<? super Either<Failure, SetCardPin1OtpResult>> continuation);

    Object validateOtp(String otpCode, String cardId, Continuation<? super Either<Failure, Object>> continuation);

}
