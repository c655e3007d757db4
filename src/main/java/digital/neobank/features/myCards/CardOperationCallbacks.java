/*
 * Packs thirty Kotlin one-argument callbacks for CardsViewModel into one class. The index given at
 * construction picks which static handler invoke() calls, passing the stored view model first and
 * the incoming value second. Most indices come in pairs: a failure handler taking a Failure, then
 * a success handler taking that call's result type. The value is cast before the call, so an index
 * paired with the wrong value type fails with ClassCastException at the dispatch site rather than
 * inside the handler, though a null passes every cast.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CardProperties;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.ResultDeleteCards;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CardOperationCallbacks implements Function1 {
    /**
     * Passed as the first argument of every handler, so all indices of one instance act on the
     * same view model.
     */
    public final CardsViewModel repository;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public CardOperationCallbacks(CardsViewModel repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        // Failure branches cast to Failure and success branches to that call's result type. A few
        // success values, such as SetCardDefaultCall's, pass uncast.
        switch (this.caseIndex) {
            case 0:
                // Index 0 has no failure partner in this class. The matching
                // DeleteCardsCoroutine.onDeleteFailure is the default branch of
                // CardRequestCallbacks.
                return CardsViewModel.DeleteCardsCoroutine.onDeleteSuccess(repository, (ResultDeleteCards) value);
            case 1:
                return CardsViewModel.SetCardDefaultCall.onFailure(repository, (Failure) value);
            case 2:
                // The success value is passed uncast as Object, so any type, including null,
                // reaches the handler.
                return CardsViewModel.SetCardDefaultCall.onSuccess(repository, value);
            case 3:
                return CardsViewModel.GeneratePinCall.onFailure(repository, (Failure) value);
            case 4:
                return CardsViewModel.GeneratePinCall.onSuccess(repository, (GeneratePinResultDto) value);
            case 5:
                return CardsViewModel.FetchCardsCall.onFailure(repository, (Failure) value);
            case 6:
                return CardsViewModel.FetchCardsCall.onSuccess(repository, (List) value);
            case 7:
                // Only the failure side of LoadBanksCall is dispatched by this class.
                return CardsViewModel.LoadBanksCall.onFailure(repository, (Failure) value);
            case 8:
                return CardsViewModel.CardBalanceCall.onFailure(repository, (Failure) value);
            case 9:
                return CardsViewModel.CardBalanceCall.onSuccess(repository, (CardbalanceResultDto) value);
            case 10:
                // CardPropertiesCall's failure handler takes no view model and is reached through
                // MyCardsResultMapper index 3.
                return CardsViewModel.CardPropertiesCall.onSuccess(repository, (CardProperties) value);
            case 11:
                return CardsViewModel.SaveCardInfoCall.onFailure(repository, (Failure) value);
            case 12:
                return CardsViewModel.SaveCardInfoCall.onSuccess(repository, (CardPropertiesConfigDto) value);
            case 13:
                // Likewise, CardPropertiesConfigCall's failure side is MyCardsResultMapper index
                // 4.
                return CardsViewModel.CardPropertiesConfigCall.onSuccess(repository, (CardPropertiesConfigDto) value);
            case 14:
                // From 14 through 29, failure and success alternate, with the failure handler on
                // the even index.
                return CardsViewModel.RenewCardStatusFetcher.onFailure(repository, (Failure) value);
            case 15:
                return CardsViewModel.RenewCardStatusFetcher.onSuccess(repository, (RenewCardStatusResultDto) value);
            case 16:
                return CardsViewModel.CardListLoader.onLoadFailure(repository, (Failure) value);
            case 17:
                return CardsViewModel.CardListLoader.onLoadSuccess(repository, (List) value);
            case 18:
                return CardsViewModel.CardListRefresher.onRefreshFailure(repository, (Failure) value);
            case 19:
                return CardsViewModel.CardListRefresher.onRefreshSuccess(repository, (List) value);
            case 20:
                return CardsViewModel.CardDetailsLoader.onDetailsFailure(repository, (Failure) value);
            case 21:
                return CardsViewModel.CardDetailsLoader.onDetailsSuccess(repository, (List) value);
            case 22:
                return CardsViewModel.CardStatusRefresher.onStatusFailure(repository, (Failure) value);
            case 23:
                return CardsViewModel.CardStatusRefresher.onStatusSuccess(repository, (List) value);
            case 24:
                return CardsViewModel.CardListFetcher.onFetchFailure(repository, (Failure) value);
            case 25:
                return CardsViewModel.CardListFetcher.onFetchSuccess(repository, (List) value);
            case 26:
                return CardsViewModel.CardsReloader.onReloadFailure(repository, (Failure) value);
            case 27:
                return CardsViewModel.CardsReloader.onReloadSuccess(repository, (List) value);
            case 28:
                return CardsViewModel.CardActivator.onActivateFailure(repository, (Failure) value);
            // Every index above 28 or below 0 lands on CardActivator's success handler, so an
            // out-of-range index casts its value to ActivateHarimResponseDto.
            default:
                return CardsViewModel.CardActivator.onActivateSuccess(repository, (ActivateHarimResponseDto) value);
        }
    }
}
