/*
 * Adapts one ValueCallback type to fifteen result handlers reached through StandingOrderViewModel,
 * the action code choosing which one gets the argument. Most codes come in pairs: a failure
 * handler receiving a Failure and a success handler receiving that call's response type. The last
 * code reaches a handler on StandingOrderDestinationsNumbersFragment that also receives the view
 * model.
 */
package digital.neobank.features.standingOrder;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ResultDeleteCards;
import digital.neobank.features.standingOrder.smart.StandingOrderDestinationsNumbersFragment;

import functions.ValueCallback;

public final class StandingOrderResultCallback implements ValueCallback {
    public final int action;
    public final StandingOrderViewModel viewModel;

    public StandingOrderResultCallback(StandingOrderViewModel standingOrderViewModel, int i) {
        this.action = i;
        this.viewModel = standingOrderViewModel;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen handler expects, so a code paired with the
        // wrong type throws ClassCastException.
        switch (this.action) {
            case 0:
                return StandingOrderViewModel.FetchScheduleOptionsCoroutine.onSuccessRef(this.viewModel, (StandingOrderScheduleOptionsResponse) obj);
            case 1:
                return StandingOrderViewModel.FetchTransactionClientCoroutine.onFailureRef(this.viewModel, (Failure) obj);
            case 2:
                return StandingOrderViewModel.FetchTransactionClientCoroutine.onSuccessRef(this.viewModel, (StandingOrderTransactionClientResponse) obj);
            case 3:
                return StandingOrderViewModel.ScheduleCoroutine.onFailureRef(this.viewModel, (Failure) obj);
            case 4:
                return StandingOrderViewModel.ScheduleCoroutine.onSuccessRef(this.viewModel, (StandingOrderListItem) obj);
            case 5:
                return StandingOrderViewModel.FetchTransactionsListCoroutine.onFailureRef(this.viewModel, (Failure) obj);
            case 6:
                return StandingOrderViewModel.FetchTransactionsListCoroutine.onSuccessRef(this.viewModel, (ListStandingOrdersTransactionsResponse) obj);
            case 7:
                return StandingOrderViewModel.FetchItemDetailCoroutine.onFailureRef(this.viewModel, (Failure) obj);
            case 8:
                return StandingOrderViewModel.FetchItemDetailCoroutine.onSuccessRef(this.viewModel, (StandingOrderListItem) obj);
            case 9:
                // Codes 9, 10, 12 and 13 handle failures; code 11 receives the saved item after a
                // reason is submitted.
                return StandingOrderViewModel.SyncCustomerContactsContinuation.onSyncFailure(this.viewModel, (Failure) obj);
            case 10:
                return StandingOrderViewModel.SubmitStandingOrderReasonContinuation.onSubmitFailure(this.viewModel, (Failure) obj);
            case 11:
                return StandingOrderViewModel.SubmitStandingOrderReasonContinuation.onItemSaved(this.viewModel, (StandingOrderListItem) obj);
            case 12:
                return StandingOrderViewModel.ValidateDestinationNumberContinuation.onValidateFailure(this.viewModel, (Failure) obj);
            case 13:
                return StandingOrderViewModel.StandingOrderHandlerFailureC.onFailure(this.viewModel, (Failure) obj);
            default:
                // Every code above 13 takes a card-deletion result.
                return StandingOrderDestinationsNumbersFragment.onDeleteCardsResult(this.viewModel, (ResultDeleteCards) obj);
        }
    }
}
