/*
 * Sends one callback value to a static handler chosen by the integer fixed at construction, so a
 * single class can stand in for several different one-argument callbacks. Ids 0 through 5 each
 * cast the value to Boolean and pass it to a handler on a term deposit or installment loan
 * fragment. Any other id casts the value to KClass and hands it to AdvocacyNavigation.resolve.
 */
package app.navigation;

import CallbackTypes.ValueCallback;

import advocacy.AdvocacyNavigation;

import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionsFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSEligibilityFailedFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSEligibilitySuccessFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSFailedFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSTransactionPinFragment;
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSWaitingFragment;

import reflection.KClass;

public final class FragmentResultDispatcher implements ValueCallback {
    /**
     * Final and set once, so an instance always routes to the same handler for its whole life.
     */
    public final int callbackId;

    public FragmentResultDispatcher(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return TermDepositTransactionsFragment.ignoreBooleanCallback$lambda$7((Boolean) obj);
            case 1:
                return InstallmentLoanICSEligibilityFailedFragment.onResultChanged$lambda$0((Boolean) obj);
            case 2:
                return InstallmentLoanICSEligibilitySuccessFragment.onResultChanged$lambda$0((Boolean) obj);
            case 3:
                return InstallmentLoanICSFailedFragment.onResultChanged$lambda$0((Boolean) obj);
            case 4:
                return InstallmentLoanICSTransactionPinFragment.onResultChanged$lambda$4((Boolean) obj);
            case 5:
                return InstallmentLoanICSWaitingFragment.onResultChanged$lambda$0((Boolean) obj);
            default:
                // Every id outside 0 to 5, negative ones included, lands here, so the value must
                // then be a KClass or the cast throws ClassCastException.
                return AdvocacyNavigation.resolve((KClass) obj);
        }
    }
}
