/*
 * Routes a single Kotlin one-argument call to one of thirty CardsViewModel handlers selected by
 * the constructor's index. It passes the stored view model and the incoming value, cast to the
 * type the handler expects. The handlers cover card activation, card lookup and update,
 * favourites, blocking, renewal checks, OTP settings, PIN checks and card-number requests. Each
 * failure handler is paired with its success handler on the next index, except AddressCheckJob at
 * 8 and the default branch.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BankCardDto;
import digital.neobank.core.util.BankCardValidateResultDto;
import digital.neobank.features.profile.TransactionPinCheckResultDto;

import kotlin.jvm.functions.Function1;

public final class CardRequestCallbacks implements Function1 {
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;
    /**
     * Shared view model passed first to every handler. It is declared after caseIndex here, unlike
     * the sibling dispatchers, but the constructor sets both.
     */
    public final CardsViewModel repository;

    public CardRequestCallbacks(CardsViewModel repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        // Indices 0 to 7 put failure on even numbers. Index 8 stands alone, so from 9 to 28
        // failure sits on the odd index and success on the even one after it.
        switch (this.caseIndex) {
            case 0:
                return CardsViewModel.ActivateHarimAction.onActivateFailure(repository, (Failure) value);
            case 1:
                return CardsViewModel.ActivateHarimAction.onActivateSuccess(repository, (ActivateHarimResponseDto) value);
            case 2:
                return CardsViewModel.FetchBankCardAction.onFetchCardFailure(repository, (Failure) value);
            case 3:
                return CardsViewModel.FetchBankCardAction.onFetchCardSuccess(repository, (BankCardDto) value);
            case 4:
                return CardsViewModel.UpdateBankCardAction.onUpdateCardFailure(repository, (Failure) value);
            case 5:
                // Success values for UpdateBankCardAction, SaveFavoriteDestinationAction,
                // CardActionJob and both CardNumber coroutines are passed uncast as Object.
                return CardsViewModel.UpdateBankCardAction.onUpdateCardSuccess(repository, value);
            case 6:
                return CardsViewModel.SaveFavoriteDestinationAction.onSaveFavoriteFailure(repository, (Failure) value);
            case 7:
                return CardsViewModel.SaveFavoriteDestinationAction.onSaveFavoriteSuccess(repository, value);
            case 8:
                // AddressCheckJob's success side also needs an address and is reached through
                // AddressCallbackDispatcher index 0.
                return CardsViewModel.AddressCheckJob.onFailure(repository, (Failure) value);
            case 9:
                // BlockCardJob here is separate from BlockCardAction, whose failure handler is
                // RenewCardCallbacks index 6.
                return CardsViewModel.BlockCardJob.onFailure(repository, (Failure) value);
            case 10:
                return CardsViewModel.BlockCardJob.onSuccess(repository, (BlockCardResponseDto) value);
            case 11:
                return CardsViewModel.RenewCardWagesJob.onFailure(repository, (Failure) value);
            case 12:
                return CardsViewModel.RenewCardWagesJob.onSuccess(repository, (CalculateRenewCardWagesResponse) value);
            case 13:
                return CardsViewModel.CardActionJob.onFailure(repository, (Failure) value);
            case 14:
                return CardsViewModel.CardActionJob.onSuccess(repository, value);
            case 15:
                return CardsViewModel.ChangeCardOtpQuickAccessCoroutine.onOtpSettingFailure(repository, (Failure) value);
            case 16:
                return CardsViewModel.ChangeCardOtpQuickAccessCoroutine.onOtpSettingSuccess(repository, (ChangeCardOtpQuickAccessSettingResponseDto) value);
            case 17:
                return CardsViewModel.BankCardValidateCoroutine.onValidateFailure(repository, (Failure) value);
            case 18:
                return CardsViewModel.BankCardValidateCoroutine.onValidateSuccess(repository, (BankCardValidateResultDto) value);
            case 19:
                return CardsViewModel.SamePanRenewCheckCoroutine.onSamePanCheckFailure(repository, (Failure) value);
            case 20:
                return CardsViewModel.SamePanRenewCheckCoroutine.onSamePanCheckSuccess(repository, (CheckRenewCardWithSamePanIsPermittedResponse) value);
            case 21:
                return CardsViewModel.TransactionPinCheckCoroutine.onPinCheckFailure(repository, (Failure) value);
            case 22:
                return CardsViewModel.TransactionPinCheckCoroutine.onPinCheckSuccess(repository, (TransactionPinCheckResultDto) value);
            // Indices 23 and 24 call ActivateHarimCoroutine, a different handler from
            // ActivateHarimAction at 0 and 1, even though both success sides take
            // ActivateHarimResponseDto.
            case 23:
                return CardsViewModel.ActivateHarimCoroutine.onActivateHarimFailure(repository, (Failure) value);
            case 24:
                return CardsViewModel.ActivateHarimCoroutine.onActivateHarimSuccess(repository, (ActivateHarimResponseDto) value);
            case 25:
                return CardsViewModel.CardNumberCheckCoroutine.onRequestFailure(repository, (Failure) value);
            case 26:
                return CardsViewModel.CardNumberCheckCoroutine.onRequestSuccess(repository, value);
            case 27:
                return CardsViewModel.CardNumberSubmitCoroutine.onRequestFailure(repository, (Failure) value);
            case 28:
                return CardsViewModel.CardNumberSubmitCoroutine.onRequestSuccess(repository, value);
            // Any index past 28 or below 0 lands here. This pairs with CardOperationCallbacks
            // index 0, the success side of DeleteCardsCoroutine.
            default:
                return CardsViewModel.DeleteCardsCoroutine.onDeleteFailure(repository, (Failure) value);
        }
    }
}
