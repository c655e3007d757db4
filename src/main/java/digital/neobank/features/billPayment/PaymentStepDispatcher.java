/*
 * Adapts twenty-five single-argument callbacks on BillPaymentViewModel to ValueCallback, using the
 * construction index to choose which static step handler receives the argument. Most indices pass
 * a Failure to an error handler. The rest either toggle loading or deliver a typed response to a
 * success handler. Each branch casts the argument to its own type, so a caller must pair each
 * index with a matching value; the wrong type throws ClassCastException before the view-model is
 * touched.
 */
package digital.neobank.features.billPayment;

import digital.neobank.core.exception.Failure;

public final class PaymentStepDispatcher implements CallbackTypes.ValueCallback {
    public final int caseIndex;
    public final BillPaymentViewModel target;

    public PaymentStepDispatcher(BillPaymentViewModel billPaymentViewModel, int i) {
        this.caseIndex = i;
        this.target = billPaymentViewModel;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Only this branch unboxes a primitive, so a null argument throws NullPointerException
            // here, while the object casts in the other branches let null through.
            case 0:
                boolean loading = ((Boolean) obj).booleanValue();
                return BillPaymentViewModel.ToggleLoadingSuspend.setLoading(this.target, loading);
            // Indices 1, 2, 3, 5, 7, 9, 10, 11, 13 to 17, 19, 21, 22 and 23, plus the default
            // branch, expect a Failure; indices 4, 6, 8, 12, 18 and 20 expect a response object.
            case 1:
                return BillPaymentViewModel.BillingRequestSuspend.onFailure(this.target, (Failure) obj);
            case 2:
                return BillPaymentViewModel.AutoPaymentSuspend.onFailure(this.target, (Failure) obj);
            case 3:
                return BillPaymentViewModel.BalanceCheckSuspend.onFailure(this.target, (Failure) obj);
            case 4:
                return BillPaymentViewModel.BalanceCheckSuspend.onBalanceChecked(this.target, (BalanceCheckResponse) obj);
            case 5:
                return BillPaymentViewModel.ExternalPaymentSuspend.onFailure(this.target, (Failure) obj);
            case 6:
                return BillPaymentViewModel.ExternalPaymentSuspend.onPaymentResponse(this.target, (ExternalPaymentResponse) obj);
            case 7:
                return BillPaymentViewModel.OperatorConfirmSuspend.onFailure(this.target, (Failure) obj);
            case 8:
                // Indices 6 and 8 both take an ExternalPaymentResponse, but they send it to
                // different handlers, so the two indices cannot be swapped.
                return BillPaymentViewModel.OperatorConfirmSuspend.onConfirmResponse(this.target, (ExternalPaymentResponse) obj);
            case 9:
                return BillPaymentViewModel.DeleteBatchFlow.onDeleteFailure(this.target, (Failure) obj);
            case 10:
                return BillPaymentViewModel.InquiryFlow.onInquiryFailure(this.target, (Failure) obj);
            case 11:
                return BillPaymentViewModel.TypeFetchFlow.onTypeFailure(this.target, (Failure) obj);
            case 12:
                return BillPaymentViewModel.TypeFetchFlow.onTypeLoaded(this.target, (BillInquiryTypeResponse) obj);
            case 13:
                return BillPaymentViewModel.BillsFlow.onBillsFailure(this.target, (Failure) obj);
            case 14:
                return BillPaymentViewModel.BatchFlow.onBatchFailure(this.target, (Failure) obj);
            case 15:
                return BillPaymentViewModel.PhoneOperatorLoader.onFailure(this.target, (Failure) obj);
            case 16:
                return BillPaymentViewModel.OperatorPrefixesLoader.onFailure(this.target, (Failure) obj);
            case 17:
                return BillPaymentViewModel.RecentBillsLoader.onFailure(this.target, (Failure) obj);
            case 18:
                return BillPaymentViewModel.RecentBillsLoader.onSuccess(this.target, (RecentBillsResponse) obj);
            case 19:
                return BillPaymentViewModel.BillReceiptLoader.onFailure(this.target, (Failure) obj);
            case 20:
                return BillPaymentViewModel.BillReceiptLoader.onReceipt(this.target, (GenerateBillReceiptResponse) obj);
            case 21:
                return BillPaymentViewModel.InquiryBillLoader.onFailure(this.target, (Failure) obj);
            case 22:
                return BillPaymentViewModel.OperatorSubmitCollector.onFailure(this.target, (Failure) obj);
            case 23:
                return BillPaymentViewModel.BillAmountLimitLoader.onFailure(this.target, (Failure) obj);
            // Any index outside 0 to 23 falls through to the external payment submitter's failure
            // handler, so an out-of-range index still expects a Failure instead of throwing.
            default:
                return BillPaymentViewModel.ExternalPaymentSubmitter.onFailure(this.target, (Failure) obj);
        }
    }
}
