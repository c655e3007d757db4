/*
 * Routes one asynchronous result into AdvanceMoneyViewModel by a fixed integer id. Each instance
 * binds a view model and an id. invoke casts the incoming value to the type that id expects and
 * forwards it, with the view model, to the matching static handler. Most ids come in
 * failure/success pairs per task; 0 alone handles a PIN check result, and 9 only a bank-load
 * failure. The id must match the type of value the caller delivers, or the cast throws
 * ClassCastException.
 */
package digital.neobank.features.advanceMoney;

import runtime.Unit;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ReceiptDto;
import digital.neobank.features.points.ProductInfo;

import functions.ValueCallback;

import java.util.List;

public final class AdvanceMoneyResultDispatcher implements ValueCallback {
    /**
     * Set once at construction and final. It selects the branch that invoke takes.
     */
    public final int callbackId;
    /**
     * The view model passed to every handler as its first argument.
     */
    public final AdvanceMoneyViewModel target;

    public AdvanceMoneyResultDispatcher(AdvanceMoneyViewModel advanceMoneyViewModel, int i) {
        this.callbackId = i;
        this.target = advanceMoneyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                // Unboxes the Boolean, so a null result throws NullPointerException here.
                return AdvanceMoneyViewModel.PinVerificationTask.onPinResult(this.target, ((Boolean) obj).booleanValue());
            case 1:
                return AdvanceMoneyViewModel.CalculateAdvanceMoneyTask.onFailure(this.target, (Failure) obj);
            case 2:
                return AdvanceMoneyViewModel.CalculateAdvanceMoneyTask.onCalculated(this.target, (CalculateAdvanceMoneyDto) obj);
            case 3:
                return AdvanceMoneyViewModel.CheckAdvanceMoneyStatusTask.onFailure(this.target, (Failure) obj);
            case 4:
                return AdvanceMoneyViewModel.CheckAdvanceMoneyStatusTask.onSettled(this.target, (Unit) obj);
            case 5:
                return AdvanceMoneyViewModel.CheckAvailableAdvanceMoneyTask.onFailure(this.target, (Failure) obj);
            case 6:
                return AdvanceMoneyViewModel.CheckAvailableAdvanceMoneyTask.onAvailability(this.target, (CheckForAvailableAdvanceMoneyResultDto) obj);
            case 7:
                return AdvanceMoneyViewModel.AdvanceMoneyHistoryTask.onFailure(this.target, (Failure) obj);
            case 8:
                return AdvanceMoneyViewModel.AdvanceMoneyHistoryTask.onHistory(this.target, (AdvanceMoneyHitsoryListDto) obj);
            case 9:
                return AdvanceMoneyViewModel.LoadBanksTask.onFailure(this.target, (Failure) obj);
            case 10:
                return AdvanceMoneyViewModel.LoadProductsTask.onFailure(this.target, (Failure) obj);
            case 11:
                // A raw List cast, so element types are not checked at this point.
                return AdvanceMoneyViewModel.LoadProductsTask.onProducts(this.target, (List) obj);
            case 12:
                return AdvanceMoneyViewModel.LoadAssessmentTask.onFailure(this.target, (Failure) obj);
            case 13:
                return AdvanceMoneyViewModel.LoadAssessmentTask.onAssessment(this.target, (AssessmentOnProductResponseDto) obj);
            case 14:
                return AdvanceMoneyViewModel.LoadProductTask.onFailure(this.target, (Failure) obj);
            case 15:
                return AdvanceMoneyViewModel.LoadProductTask.onProduct(this.target, (ProductInfo) obj);
            case 16:
                return AdvanceMoneyViewModel.LoadSettledAdvanceTask.onFailure(this.target, (Failure) obj);
            case 17:
                return AdvanceMoneyViewModel.LoadSettledAdvanceTask.onSettled(this.target, (AdvanceMoneySettledDto) obj);
            case 18:
                return AdvanceMoneyViewModel.LoadReceiptTask.onFailure(this.target, (Failure) obj);
            case 19:
                return AdvanceMoneyViewModel.LoadReceiptTask.onReceipt(this.target, (ReceiptDto) obj);
            case 20:
                return AdvanceMoneyViewModel.LoadHistoryTask.onFailure(this.target, (Failure) obj);
            case 21:
                return AdvanceMoneyViewModel.LoadHistoryTask.onHistory(this.target, (AdvanceMoneyHitsoryListDto) obj);
            case 22:
                return AdvanceMoneyViewModel.RequestAdvanceMoneyTask.onFailure(this.target, (Failure) obj);
            case 23:
                // The value is forwarded uncast, so this branch accepts a result of any type.
                return AdvanceMoneyViewModel.RequestAdvanceMoneyTask.onRequest(this.target, obj);
            case 24:
                return AdvanceMoneyViewModel.SettleAdvanceMoneyTask.onFailure(this.target, (Failure) obj);
            // Catches every id not listed above, including 25. An unexpected id is therefore
            // treated as a settle result and cast to RequestSettleAdvanceMoneyResultDto.
            default:
                return AdvanceMoneyViewModel.SettleAdvanceMoneyTask.onSettleResult(this.target, (RequestSettleAdvanceMoneyResultDto) obj);
        }
    }
}
