/*
 * Dispatches one Kotlin one-argument call to one of thirty CardsViewModel handlers chosen by the
 * constructor's index, passing the stored view model and the cast incoming value. Every pair here
 * is complete. Each even index from 0 to 28 is a failure handler taking Failure, and the next odd
 * index is the matching success or result handler for the same coroutine; for 28 that is the
 * default branch. A wrongly typed value throws ClassCastException before the handler runs.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.BalanceDto;
import digital.neobank.core.util.OtpResultDto;
import digital.neobank.core.util.WageDto;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CardStatusCallbacks implements Function1 {
    public final CardsViewModel repository;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public CardStatusCallbacks(CardsViewModel repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        // For example, an instance built with index 12 sends a Failure to
        // FetchBalanceCoroutine.onFailure, while index 13 casts a BalanceDto for its onSuccess.
        switch (this.caseIndex) {
            case 0:
                return CardsViewModel.CardRenewer.onRenewFailure(repository, (Failure) value);
            case 1:
                return CardsViewModel.CardRenewer.onRenewSuccess(repository, (RenewCardStatusResultDto) value);
            case 2:
                return CardsViewModel.FetchCardDetailsCoroutine.onFailure(repository, (Failure) value);
            case 3:
                return CardsViewModel.FetchCardDetailsCoroutine.onSuccess(repository, (List) value);
            case 4:
                return CardsViewModel.FetchCardListCoroutine.onFailure(repository, (Failure) value);
            case 5:
                return CardsViewModel.FetchCardListCoroutine.onSuccess(repository, (List) value);
            case 6:
                return CardsViewModel.FetchCardsByParamCoroutine.onFailure(repository, (Failure) value);
            case 7:
                return CardsViewModel.FetchCardsByParamCoroutine.onSuccess(repository, (List) value);
            case 8:
                return CardsViewModel.FetchAllCardsCoroutine.onFailure(repository, (Failure) value);
            case 9:
                return CardsViewModel.FetchAllCardsCoroutine.onSuccess(repository, (List) value);
            case 10:
                return CardsViewModel.FetchWageCoroutine.onFailure(repository, (Failure) value);
            case 11:
                return CardsViewModel.FetchWageCoroutine.onSuccess(repository, (WageDto) value);
            case 12:
                return CardsViewModel.FetchBalanceCoroutine.onFailure(repository, (Failure) value);
            case 13:
                return CardsViewModel.FetchBalanceCoroutine.onSuccess(repository, (BalanceDto) value);
            case 14:
                return CardsViewModel.RefreshBanksCoroutine.onFailure(repository, (Failure) value);
            case 15:
                // List-valued results at indices 3, 5, 7, 9, 15 and 27 are cast to raw List, so
                // element types are not checked here.
                return CardsViewModel.RefreshBanksCoroutine.onSuccess(repository, (List) value);
            case 16:
                return CardsViewModel.RequestOtpCoroutine.onFailure(repository, (Failure) value);
            case 17:
                return CardsViewModel.RequestOtpCoroutine.onSuccess(repository, (OtpResultDto) value);
            case 18:
                // RequestOtpCoroutine and RequestOtpCoroutine2 are separate handlers that both
                // take OtpResultDto, so indices 16/17 and 18/19 are not interchangeable.
                return CardsViewModel.RequestOtpCoroutine2.onFailure(repository, (Failure) value);
            case 19:
                return CardsViewModel.RequestOtpCoroutine2.onSuccess(repository, (OtpResultDto) value);
            case 20:
                return CardsViewModel.RequestRenewCardCoroutine.onFailure(repository, (Failure) value);
            case 21:
                // RequestRenewCardCoroutine at 21 and SubmitCardRenewalCoroutine at 25 both take
                // ReqeustRenewCardResult, but the latter's handler is onResult.
                return CardsViewModel.RequestRenewCardCoroutine.onSuccess(repository, (ReqeustRenewCardResult) value);
            case 22:
                return CardsViewModel.RequestPin1Coroutine.onFailure(repository, (Failure) value);
            case 23:
                return CardsViewModel.RequestPin1Coroutine.onSuccess(repository, (RequestPin1ResultDto) value);
            case 24:
                return CardsViewModel.SubmitCardRenewalCoroutine.onFailure(repository, (Failure) value);
            case 25:
                return CardsViewModel.SubmitCardRenewalCoroutine.onResult(repository, (ReqeustRenewCardResult) value);
            case 26:
                return CardsViewModel.FetchCardListCoroutine2.onFailure(repository, (Failure) value);
            case 27:
                return CardsViewModel.FetchCardListCoroutine2.onResult(repository, (List) value);
            case 28:
                return CardsViewModel.SetDeliveryAddressCoroutine.onFailure(repository, (Failure) value);
            // Every index above 28 or below 0 reaches SetDeliveryAddressCoroutine's result
            // handler, casting to NewCardSetDeliveryAddressResponse.
            default:
                return CardsViewModel.SetDeliveryAddressCoroutine.onResult(repository, (NewCardSetDeliveryAddressResponse) value);
        }
    }
}
