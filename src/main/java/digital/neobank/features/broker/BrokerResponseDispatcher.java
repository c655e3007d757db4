/*
 * Routes one asynchronous result to one of the broker view model's static failure or success
 * handlers, chosen by a selector fixed at construction. invoke() casts the result to the type that
 * handler takes, passes the stored view model as its owner and returns what the handler returns.
 */
package digital.neobank.features.broker;

import digital.neobank.core.exception.Failure;

import java.util.List;

public final class BrokerResponseDispatcher implements CallbackTypes.ValueCallback {
    /**
     * Values 0 through 23 each name one handler; any other value, such as 24 or a negative number,
     * reaches the default branch.
     */
    public final int selector;
    public final BrokerViewModel owner;

    /**
     * Stores the view model that every handler receives as its owner; the selector is not
     * range-checked here.
     */
    public BrokerResponseDispatcher(BrokerViewModel brokerViewModel, int selector) {
        this.selector = selector;
        this.owner = brokerViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        // From selector 5 on, failures sit on odd values and the matching success on the next even
        // value. For example, 11 handles a receipt Failure and 12 casts the result to
        // RequestReceiptResponse. Selector 4 has only a failure handler here.
        switch (this.selector) {
            case 0:
                // A result of any type other than the one cast for the selector throws
                // ClassCastException before the handler runs.
                return BrokerViewModel.LoadEstimatedUnits.onEstimatedUnitsFailure(this.owner, (Failure) result);
            case 1:
                return BrokerViewModel.LoadEstimatedUnits.onEstimatedUnitsSuccess(this.owner, (EstimatedNumberOfUnits) result);
            case 2:
                return BrokerViewModel.LoadFundDetails.onFundDetailsFailure(this.owner, (Failure) result);
            case 3:
                return BrokerViewModel.LoadFundDetails.onFundDetailsSuccess(this.owner, (FundDetailsResponseDto) result);
            case 4:
                return BrokerViewModel.LoadFundsWithRefresh.onRefreshFundsFailure(this.owner, (Failure) result);
            case 5:
                return BrokerViewModel.LoadFundHistory.onFundHistoryFailure(this.owner, (Failure) result);
            case 6:
                return BrokerViewModel.LoadFundHistory.onFundHistorySuccess(this.owner, (List) result);
            case 7:
                return BrokerViewModel.LoadFundCategories.onFundCategoriesFailure(this.owner, (Failure) result);
            case 8:
                return BrokerViewModel.LoadFundCategories.onFundCategoriesSuccess(this.owner, (List) result);
            case 9:
                return BrokerViewModel.SaveUnitCoroutine.onSaveUnitRequestFailure(this.owner, (Failure) result);
            case 10:
                return BrokerViewModel.SaveUnitCoroutine.onSaveUnitRequestSuccess(this.owner, (SaveUnitRequestResponse) result);
            case 11:
                return BrokerViewModel.RequestReceiptCoroutine.onReceiptFailure(this.owner, (Failure) result);
            case 12:
                return BrokerViewModel.RequestReceiptCoroutine.onReceiptSuccess(this.owner, (RequestReceiptResponse) result);
            case 13:
                return BrokerViewModel.ConfirmCoroutine.onConfirmFailure(this.owner, (Failure) result);
            case 14:
                return BrokerViewModel.ConfirmCoroutine.onConfirmSuccess(this.owner, (ResultTypes.ConfirmResult) result);
            case 15:
                return BrokerViewModel.VerifyOtpCoroutine.onVerifyOtpFailure(this.owner, (Failure) result);
            case 16:
                // This success handler takes the result uncast, so an object of any type reaches
                // it.
                return BrokerViewModel.VerifyOtpCoroutine.onVerifyOtpSuccess(this.owner, result);
            case 17:
                return BrokerViewModel.CancelUnitOtpCoroutine.onCancelUnitOtpFailure(this.owner, (Failure) result);
            case 18:
                return BrokerViewModel.CancelUnitOtpCoroutine.onCancelUnitOtpSuccess(this.owner, (BrokerCancellationOtpResponse) result);
            case 19:
                return BrokerViewModel.CancelUnitByIdCoroutine.onCancelUnitByIdFailure(this.owner, (Failure) result);
            case 20:
                return BrokerViewModel.CancelUnitByIdCoroutine.onCancelUnitByIdSuccess(this.owner, (BrokerCancellationOtpResponse) result);
            case 21:
                return BrokerViewModel.RequestSejamOtpCoroutine.onSejamOtpFailure(this.owner, (Failure) result);
            case 22:
                return BrokerViewModel.RequestSejamOtpCoroutine.onSejamOtpSuccess(this.owner, (BrokerSejamOtpResponse) result);
            case 23:
                return BrokerViewModel.SubmitSejamShebaCoroutine.onSubmitShebaFailure(this.owner, (Failure) result);
            // Reached by selector 24 and by every unlisted value, each of which casts the result
            // to ChangeSejamShebaSubmitResponse.
            default:
                return BrokerViewModel.SubmitSejamShebaCoroutine.onSubmitShebaSuccess(this.owner, (ChangeSejamShebaSubmitResponse) result);
        }
    }
}
