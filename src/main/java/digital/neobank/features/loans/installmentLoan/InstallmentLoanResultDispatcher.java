/*
 * Adapts callbacks that need no captured object to the ValueCallback type. Each instance holds
 * only an integer kind, and invoke casts or unboxes the incoming value to the type that kind
 * expects. It then returns the result of a static handler on a loan screen, adapter, view holder
 * or view. The values handled are boolean flags, integers and list items.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.ValueCallback;
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo;
import digital.neobank.features.advanceMoney.GuaranteeRequest;
import digital.neobank.features.advanceMoney.InstallmentInfo;
import digital.neobank.features.advanceMoney.LoanResponseInfo;
import digital.neobank.features.advanceMoney.SecondaryPaymentInfo;
import digital.neobank.features.advanceMoney.SettlementPeriodOption;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorGuidFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorStepFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorStepsView;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorSummaryFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.InstallmentLoanGuarantorTermAndRulesFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.GuaranteeRequestAdapter;
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanDetailsFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorDetailsFragment;
import digital.neobank.features.loans.installmentLoan.guarantor.history.detail.InstallmentLoanGuarantorSuccessFragment;
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentAdapter;
import digital.neobank.features.loans.installmentLoan.repayment.history.NotSettledRepaymentHistoryFragment;
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanConfirmedInquiryFragment;
import digital.neobank.features.loans.vamino.AdvanceStatusAdapter;

// Forwards the callback value to the static handler selected by kind.
public final class InstallmentLoanResultDispatcher implements ValueCallback {
    /**
     * The only state; since no target is captured, one instance per kind can be shared by any
     * number of callers.
     */
    public final int kind;

    public InstallmentLoanResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 28 each name one handler, and every other value, negatives included, reaches
        // the default branch for AdvanceMoneyResponseInfo items.
        switch (this.kind) {
            case 0:
                // Boolean cases unbox with booleanValue, so a null value throws
                // NullPointerException before the handler is called, and a non-Boolean throws
                // ClassCastException.
                return InstallmentLoanGuarantorResultFragment.observeClicksCallback(((Boolean) obj).booleanValue());
            case 1:
                return InstallmentLoanGuidFragment.setupCallback(((Boolean) obj).booleanValue());
            case 2:
                return InstallmentLoanInquiryFragment.bindNavigationResultsCallback(((Boolean) obj).booleanValue());
            case 3:
                return InstallmentLoanInquiryRejectedFragment.observeClicksCallback(((Boolean) obj).booleanValue());
            case 4:
                // Kinds 4 and 14 expect an Integer and unbox it the same way, so null is rejected
                // here too.
                return InstallmentLoanStepView.bindCallback(((Integer) obj).intValue());
            case 5:
                return InstallmentLoanStepsFragment.routeSubjectsCallback(((Boolean) obj).booleanValue());
            case 6:
                return InstallmentLoanSummaryFragment.bindNavigationResultsCallback(((Boolean) obj).booleanValue());
            case 7:
                return InstallmentLoanWaitingForInquiryFragment.bindNavigationResultsCallback(((Boolean) obj).booleanValue());
            case 8:
                // Item cases (8 to 11, 17, 18, 22 to 25, 28 and the default) only cast, so a null
                // item passes to the handler. Kind 10, for example, casts to
                // SettlementPeriodOption and calls
                // SettlementPeriodAdapter.onBindViewHolderDefaultClick.
                return ItemAdapter.onBindViewHolderDefaultClick((SecondaryPaymentInfo) obj);
            case 9:
                // Adapter and view holder handlers come in pairs for the same item type, such as 8
                // and 9 for SecondaryPaymentInfo, so the kind decides which of the two receives
                // the item.
                return ItemAdapter.ItemViewHolder.bindCallback((SecondaryPaymentInfo) obj);
            case 10:
                return SettlementPeriodAdapter.onBindViewHolderDefaultClick((SettlementPeriodOption) obj);
            case 11:
                return SettlementPeriodAdapter.SettlementPeriodViewHolder.bindCallback((SettlementPeriodOption) obj);
            case 12:
                return InstallmentLoanGuarantorGuidFragment.responseObserversNavigationCallback(((Boolean) obj).booleanValue());
            case 13:
                return InstallmentLoanGuarantorStepFragment.initListenerCallback(((Boolean) obj).booleanValue());
            case 14:
                return InstallmentLoanGuarantorStepsView.initCallback(((Integer) obj).intValue());
            case 15:
                return InstallmentLoanGuarantorSummaryFragment.responseObserversNavigationCallback(((Boolean) obj).booleanValue());
            case 16:
                return InstallmentLoanGuarantorTermAndRulesFragment.responseObserversNavigationCallback(((Boolean) obj).booleanValue());
            case 17:
                return GuaranteeRequestAdapter.onBindViewHolderDefaultClick((GuaranteeRequest) obj);
            case 18:
                return GuaranteeRequestAdapter.GuaranteeRequestViewHolder.bindCallback((GuaranteeRequest) obj);
            case 19:
                return InstallmentLoanDetailsFragment.detailBindingNavigationCallback(((Boolean) obj).booleanValue());
            case 20:
                return InstallmentLoanGuarantorDetailsFragment.responseObserversCallback(((Boolean) obj).booleanValue());
            case 21:
                return InstallmentLoanGuarantorSuccessFragment.responseObserversCallback(((Boolean) obj).booleanValue());
            case 22:
                return InstallmentAdapter.onBindViewHolderDefaultClick((InstallmentInfo) obj);
            case 23:
                // Kinds 23 to 25 send the same InstallmentInfo type to three different view holder
                // classes, so the kind, not the item, selects the holder's handler.
                return InstallmentAdapter.NotPaidViewHolder.bindCallback((InstallmentInfo) obj);
            case 24:
                return InstallmentAdapter.PaidViewHolder.bindCallback((InstallmentInfo) obj);
            case 25:
                return InstallmentAdapter.InProgressViewHolder.bindCallback((InstallmentInfo) obj);
            case 26:
                return NotSettledRepaymentHistoryFragment.responseObserversCallback(((Boolean) obj).booleanValue());
            case 27:
                return InstallmentLoanConfirmedInquiryFragment.responseObserversCallback(((Boolean) obj).booleanValue());
            case 28:
                // Kind 28 and the default branch both target AdvanceStatusAdapter but expect
                // different item types: LoanResponseInfo here and AdvanceMoneyResponseInfo below.
                return AdvanceStatusAdapter.noOpLoanClick((LoanResponseInfo) obj);
            default:
                return AdvanceStatusAdapter.noOpAdvanceMoneyClick((AdvanceMoneyResponseInfo) obj);
        }
    }
}
