/*
 * Declares the data-layer operations for cards, destinations, addresses, configs and the
 * renew-card flow as Kotlin suspend functions seen from Java. Each one takes a Continuation and
 * returns Object. Most results are an Either whose left side is a Failure and whose right side is
 * the success value. Several members use a raw Either or a wildcard right side, which leaves the
 * success type to the implementation. A few members differ: getCardsLiveData is a plain call
 * returning LiveData, the two save methods and the two trailing Result methods complete with Unit,
 * and getCardProperties yields a bare list.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.AddressInfoDto;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankDto;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.FavoriteDestiantionDto;
import digital.neobank.core.util.OtpRequestDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.SubmitRenewCardResult;
import digital.neobank.features.profile.UpdateUserConfigRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardsDataSource {
    /**
     * Raw Either, so only the implementation fixes the success value's type and callers cast it.
     * deactivateHarim below is typed instead.
     */
    Object activateHarim(String cardId, Continuation<? super Either> continuation);

    Object addAddressInfo(AddressInfoDto addressInfoDto, Continuation<? super Either<Failure, ?>> continuation);

    Object addBankCard(BankCardDto bankCardDto, Continuation<? super Either> continuation);

    Object addDestination(FavoriteDestiantionDto favoriteDestiantionDto, Continuation<? super Either> continuation);

    Object blockCard(String cardId, Continuation<? super Either> continuation);

    Object createRenewCard(NewCardRequestDto newCardRequestDto, Continuation<? super Either<Failure, ReqeustRenewCardResult>> continuation);

    Object deactivateHarim(String cardId, Continuation<? super Either<Failure, ActivateHarimResponseDto>> continuation);

    /**
     * Takes the ids as a list of Long, in contrast to the String ids used by the single-item
     * methods.
     */
    Object deleteCards(List<Long> list, Continuation<? super Either> continuation);

    Object deleteRenewCard(String id, Continuation<? super Either<Failure, ?>> continuation);

    Object fetchCardTypes(Continuation<? super Either> continuation);

    Object fetchPermissions(Continuation<? super Either<Failure, List<BankCardDto>>> continuation);

    Object getAccountBalance(Continuation<? super Either> continuation);

    Object getBankAccounts(Continuation<? super Either> continuation);

    Object getBanks(Continuation<? super Either> continuation);

    Object getCardBalance(String cardId, Continuation<? super Either> continuation);

    Object getCardAddresses(String str, Continuation<? super Either> continuation);

    Object getCardConfig(String configType, Continuation<? super Either> continuation);

    /**
     * The only member that does not suspend: it returns a LiveData directly, with no Continuation,
     * so callers observe it instead of awaiting it.
     */
    androidx.lifecycle.LiveData getCardsLiveData();

    Object getCities(String provinceId, Continuation<? super Either> continuation);

    Object getHarimStatus(String cardId, Continuation<? super Either> continuation);

    Object getLastRenewCardStatus(Continuation<? super Either<Failure, RenewCardStatusResultDto>> continuation);

    Object getProvinces(Continuation<? super Either> continuation);

    Object getRenewCardPayments(String id, Continuation<? super Either> continuation);

    Object getRenewCardPermission(String cardId, Continuation<? super Either> continuation);

    Object getSourceCards(Continuation<? super Either> continuation);

    Object getCardDesigns(Continuation<? super Either> continuation);

    /**
     * The right side is declared as ? extends List<LimitTransactionType>, so the implementation
     * may produce any List subtype.
     */
    Object getCardLimits(String cardId, Continuation<? super Either<Failure, ? extends List<LimitTransactionType>>> continuation);

    Object getPinStatus(String cardId, Continuation<? super Either> continuation);

    Object getRenewCardDetails(String cardId, Continuation<? super Either<Failure, RenewCardStatusResultDto>> continuation);

    Object getCardDetails(String str, Continuation<? super Either<Failure, List<BankCardDto>>> continuation);

    Object getRenewCardWages(String renewCardId, ReportRequestType reportRequestType, Continuation<? super Either<Failure, CalculateRenewCardWagesResponse>> continuation);

    Object getRenewCardTypes(String str, Continuation<? super Either> continuation);

    Object refreshBankCards(Continuation<? super Either> continuation);

    /**
     * Typed as Either<Failure, List<BankCardDto>>, while refreshBankCards above uses a raw Either.
     */
    Object reloadCards(Continuation<? super Either<Failure, List<BankCardDto>>> continuation);

    Object removeDestination(String destinationId, Continuation<? super Either> continuation);

    /**
     * Takes the same two boolean flags, in the same order, as CardsApi.renewCard.
     */
    Object renewCard(String cardId, boolean preferInternalTransaction, boolean useOldPan, Continuation<? super Either<Failure, ReqeustRenewCardResult>> continuation);

    Object requestCardOtp(OtpRequestDto otpRequestDto, Continuation<? super Either<Failure, OtpResultDto>> continuation);

    Object requestPinOtp(String cardId, Continuation<? super Either<Failure, RequestPin1ResultDto>> continuation);

    Object resendRenewCard(String id, Continuation<? super Either<Failure, SubmitRenewCardResult>> continuation);

    /**
     * Completes with Unit rather than an Either, so the result carries no Failure to the caller.
     */
    Object saveBanks(List<BankDto> list, Continuation<? super Unit> continuation);

    Object saveCardProperties(CardProperties cardProperties, Continuation<? super Unit> continuation);

    Object setCardPin(String cardId, GeneratePin1Dto generatePin1Dto, Continuation<? super Either> continuation);

    Object setDeliveryAddress(String id, RenewCardDeliveryAddressDto renewCardDeliveryAddressDto, Continuation<? super Either<Failure, NewCardSetDeliveryAddressResponse>> continuation);

    Object setPinExpiry(String id, Continuation<? super Either> continuation);

    Object submitRenewCard(String id, Continuation<? super Either<Failure, SubmitRenewCardResult>> continuation);

    Object suspendCard(String cardId, Continuation<? super Either<Failure, BlockCardResponseDto>> continuation);

    Object unsuspendCard(String cardId, Continuation<? super Either> continuation);

    Object updateAddressFor(String id, AddressInfoDto addressInfoDto, Continuation<? super Either<Failure, ?>> continuation);

    Object updateCard(BankCardDto bankCardDto, Continuation<? super Either> continuation);

    /**
     * Takes the request first and the configType second, the same order as
     * CardsApi.updateCardConfig.
     */
    Object updateCardConfig(UpdateUserConfigRequest updateUserConfigRequest, String configType, Continuation<? super Either<Failure, CardPropertiesConfigDto>> continuation);

    Object updateCardLimits(CardTransactionLimitRequestDto cardTransactionLimitRequestDto, String cardId, Continuation<? super Either<Failure, ?>> continuation);

    Object updateCardOtpQuickAccess(ChangeCardOtpQuickAccessSettingRequestDto changeCardOtpQuickAccessSettingRequestDto, String cardId, Continuation<? super Either> continuation);

    Object updateRenewCardDesign(String id, CardDesignDto cardDesignDto, Continuation<? super Either<Failure, ?>> continuation);

    Object uploadRenewCardVideo(String id, RenewCardUploadVideoRequestDto renewCardUploadVideoRequestDto, Continuation<? super Either> continuation);

    Object validateBankCard(String cardNo, Continuation<? super Either> continuation);

    /**
     * Yields the list itself, not wrapped in an Either, so there is no Failure branch to check.
     */
    Object getCardProperties(Continuation<? super List<CardProperties>> continuation);

    /**
     * Completes with Unit, like getCardsResult below, so the caller gets no value back from the
     * call.
     */
    Object getCardPropertiesResult(String str, Continuation<? super Unit> continuation);

    Object getCardsResult(Continuation<? super Unit> continuation);
}
