/*
 * Wraps another no-argument callback and, when invoked, hands it to one of fifteen static helpers
 * spread over four classes, returning that helper's result. Indices 0 to 3 go to
 * InstallmentLoanGuarantorStepsView, 4 to 8 to VaminoStepView, 9 and 10 to
 * TransactionConfirmDialog, and 11, 12, 13 and every other value to
 * StandingOrderTransferOrderDetailsFragment.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;
import digital.neobank.features.loans.vamino.VaminoStepView;
import digital.neobank.features.mobileBankServices.TransactionConfirmDialog;
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderDetailsFragment;

// Shared dispatcher: hands the wrapped callback to a static helper chosen by index.
public final class StepsViewSupplier implements NoArgCallback {

    /**
     * The callback is passed unchanged to the chosen helper; this class never invokes it itself.
     */
    public final NoArgCallback source;
    public final int index;

    /**
     * Arguments come index first, then callback, the reverse of the fragment-based dispatchers in
     * this package.
     */
    public StepsViewSupplier(int index, NoArgCallback source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The default branch catches 14 as well as negative or larger values, so any out-of-range
        // index ends in forwardFourthInvoke.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorStepsView.invokeFirstStepAction(source);
            case 1:
                return InstallmentLoanGuarantorStepsView.invokeSecondStepAction(source);
            case 2:
                return InstallmentLoanGuarantorStepsView.invokeThirdStepAction(source);
            case 3:
                return InstallmentLoanGuarantorStepsView.invokeFourthStepAction(source);
            case 4:
                return VaminoStepView.runContainerCallback(source);
            case 5:
                return VaminoStepView.runButtonCallback(source);
            case 6:
                return VaminoStepView.runCollateralCallback(source);
            case 7:
                return VaminoStepView.runCallback(source);
            case 8:
                return VaminoStepView.runDigitalCallback(source);
            case 9:
                return TransactionConfirmDialog.invokeConfirmCallback(source);
            case 10:
                return TransactionConfirmDialog.invokeCancelCallback(source);
            case 11:
                return StandingOrderTransferOrderDetailsFragment.forwardInvokeFirstAction(source);
            case 12:
                return StandingOrderTransferOrderDetailsFragment.forwardSecondAction(source);
            case 13:
                return StandingOrderTransferOrderDetailsFragment.forwardFourthAction(source);
            default:
                return StandingOrderTransferOrderDetailsFragment.forwardFourthInvoke(source);
        }
    }
}
