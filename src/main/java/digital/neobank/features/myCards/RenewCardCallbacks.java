/*
 * Dispatches one Kotlin one-argument call to one of fifteen CardsViewModel handlers chosen by the
 * constructor's index, passing the stored view model and the value. Failure handlers sit at 0, 2,
 * 4, 6, 7, 9, 11 and 13. Each is followed by its own success or result handler, except at 6 and
 * 13, where the next index belongs to another call.
 */
package digital.neobank.features.myCards;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.CardPropertiesConfigDto;
import digital.neobank.core.util.SubmitRenewCardResult;

import kotlin.jvm.functions.Function1;

public final class RenewCardCallbacks implements Function1 {
    public final CardsViewModel repository;
    // Selects the callback that invoke() forwards to.
    public final int caseIndex;

    public RenewCardCallbacks(CardsViewModel repository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        // Results for indices 1, 8 and 10 are passed uncast. The rest are cast to Failure or a
        // specific result type.
        switch (this.caseIndex) {
            case 0:
                return CardsViewModel.SetTransactionLimitCoroutine.onFailure(repository, (Failure) value);
            case 1:
                return CardsViewModel.SetTransactionLimitCoroutine.onResult(repository, value);
            case 2:
                return CardsViewModel.RenewCardAction.onRenewFailure(repository, (Failure) value);
            case 3:
                return CardsViewModel.RenewCardAction.onRenewSuccess(repository, (SubmitRenewCardResult) value);
            case 4:
                return CardsViewModel.ConfirmRenewCardAction.onConfirmRenewFailure(repository, (Failure) value);
            case 5:
                return CardsViewModel.ConfirmRenewCardAction.onConfirmRenewSuccess(repository, (SubmitRenewCardResult) value);
            case 6:
                // Only BlockCardAction's failure is here. BlockCardJob at CardRequestCallbacks 9
                // and 10 is a separate handler pair.
                return CardsViewModel.BlockCardAction.onBlockCardFailure(repository, (Failure) value);
            case 7:
                return CardsViewModel.DeleteFavoriteAction.onDeleteFavoriteFailure(repository, (Failure) value);
            case 8:
                return CardsViewModel.DeleteFavoriteAction.onDeleteFavoriteSuccess(repository, value);
            case 9:
                return CardsViewModel.CardDesignLoadJob.onFailure(repository, (Failure) value);
            case 10:
                return CardsViewModel.CardDesignLoadJob.onSuccess(repository, value);
            case 11:
                return CardsViewModel.SaveCardConfigJob.onFailure(repository, (Failure) value);
            case 12:
                return CardsViewModel.SaveCardConfigJob.onSuccess(repository, (CardPropertiesConfigDto) value);
            case 13:
                // SubmitAddressJob's success side also needs the address and is reached through
                // AddressCallbackDispatcher at any index other than 0.
                return CardsViewModel.SubmitAddressJob.onFailure(repository, (Failure) value);
            // Every index above 13 or below 0 reaches onVideoUploaded, casting the value to
            // UploadRenewCardVideoResult.
            default:
                return CardsViewModel.UploadRenewCardVideoCoroutine.onVideoUploaded(repository, (UploadRenewCardVideoResult) value);
        }
    }
}
