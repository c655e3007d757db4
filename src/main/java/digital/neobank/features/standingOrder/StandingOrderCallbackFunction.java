/*
 * Single callback adapter for StandingOrderViewModel work. The index fixed at construction picks
 * one of thirty static handler calls, and each call casts the argument to that handler's type and
 * returns its result. Most failure slots are followed by a success slot for the same operation,
 * but some operations have only one of the two here. The index and the outcome type must match, or
 * the cast throws ClassCastException.
 */
package digital.neobank.features.standingOrder;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ResultDeleteCards;

import CallbackTypes.ValueCallback;

import ResultTypes.Unit;

import java.util.List;

public final class StandingOrderCallbackFunction implements ValueCallback {

    public final int callbackIndex;
    /**
     * Every branch passes this view model as the first argument of its handler.
     */
    public final StandingOrderViewModel handler;

    public StandingOrderCallbackFunction(StandingOrderViewModel viewModel, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.handler = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        return switch (this.callbackIndex) {
            case 0 -> StandingOrderFailureHandler.failureHandler(handler, (Failure) arg);
            case 1 -> StandingOrderFailureHandler.successHandler(handler, (StandingOrderListItem) arg);
            // Index 2 is the only branch that unboxes, so a null Boolean throws
            // NullPointerException here. It has no failure slot beside it.
            case 2 -> StandingOrderToggleHandler.successHandler(handler, ((Boolean) arg).booleanValue());
            case 3 -> StandingOrderRejectHandler.failureHandler(handler, (Failure) arg);
            case 4 -> StandingOrderRejectHandler.successHandler(handler, (Unit) arg);
            case 5 -> StandingOrderDeleteHandler.failureHandler(handler, (Failure) arg);
            case 6 -> StandingOrderDeleteHandler.successHandler(handler, (StandingOrderListItem) arg);
            case 7 -> StandingOrderCancelHandler.failureHandler(handler, (Failure) arg);
            case 8 -> StandingOrderCancelHandler.successHandler(handler, (StandingOrderTransactionClientResponse) arg);
            case 9 -> StandingOrderStopHandler.failureHandler(handler, (Failure) arg);
            // Indices 9 and 10 carry failures only. StandingOrderItemHandler's success path takes
            // an extra flag and is routed through StandingOrderSyncFunction instead.
            case 10 -> StandingOrderItemHandler.failureHandler(handler, (Failure) arg);
            case 11 -> DeleteCustomerContactsContinuation.failureHandler(handler, (Failure) arg);
            case 12 -> DeleteCustomerContactsContinuation.successHandler(handler, (Unit) arg);
            case 13 -> DeleteDestinationsContinuation.failureHandler(handler, (Failure) arg);
            case 14 -> DeleteDestinationsContinuation.successHandler(handler, (ResultDeleteCards) arg);
            case 15 -> FetchStandingOrderContinuation.failureHandler(handler, (Failure) arg);
            case 16 -> FetchStandingOrderContinuation.successHandler(handler, (StandingOrderListItem) arg);
            case 17 -> GenerateReceiptContinuation.failureHandler(handler, (Failure) arg);
            case 18 -> GenerateReceiptContinuation.successHandler(handler, (GenerateStandingOrderTransactionReceiptResponse) arg);
            case 19 -> LoadBanksContinuation.failureHandler(handler, (Failure) arg);
            // Indices 19 and 20 likewise carry failures only.
            case 20 -> LoadAndSaveBanksContinuation.failureHandler(handler, (Failure) arg);
            case 21 -> SearchStandingOrdersContinuation.failureHandler(handler, (Failure) arg);
            case 22 -> SearchStandingOrdersContinuation.successHandler(handler, (List) arg);
            case 23 -> FetchListCoroutine.onFailureRef(handler, (Failure) arg);
            case 24 -> FetchListCoroutine.onSuccessRef(handler, (List) arg);
            case 25 -> FetchCalendarCoroutine.onFailureRef(handler, (Failure) arg);
            case 26 -> FetchCalendarCoroutine.onSuccessRef(handler, (StandingOrderCalendarResponse) arg);
            case 27 -> FetchItemCoroutine.onFailureRef(handler, (Failure) arg);
            case 28 -> FetchItemCoroutine.onSuccessRef(handler, (StandingOrderListItem) arg);
            // The default catches index 29 and any other unlisted value. An out-of-range index
            // such as 40 is therefore handled as a schedule-options failure, with its argument
            // cast to Failure.
            default -> FetchScheduleOptionsCoroutine.onFailureRef(handler, (Failure) arg);
        };
    }
}
