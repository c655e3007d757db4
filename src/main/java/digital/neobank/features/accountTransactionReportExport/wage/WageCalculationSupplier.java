/*
 * Defers one of three wage handlers, each on a different screen, until invoke is called. It holds
 * the flag, two objects and the amount those handlers need. The index picks the handler and also
 * fixes what the two untyped fields must hold.
 */
package digital.neobank.features.accountTransactionReportExport.wage;

import callbacks.NoArgCallback;

import digital.neobank.features.accountTransactionReportExport.CalculateTransactionReportWagesResponse;
import digital.neobank.features.myCards.CalculateRenewCardWagesResponse;
import digital.neobank.features.myCards.wage.RenewCardPaymentFragment;
import digital.neobank.features.profile.newEPromissoryNote.CalculateEpnWageResponse;
import digital.neobank.features.profile.newEPromissoryNote.wage.NewEPNWageFragment;

public final class WageCalculationSupplier implements NoArgCallback {
    public final double amount;
    /**
     * Its type depends on the index: for 0 it must be an AccountTransactionReportWageFragment, for
     * 1 a CalculateRenewCardWagesResponse, otherwise a CalculateEpnWageResponse.
     */
    public final Object first;
    public final int index;
    /**
     * Holds the opposite kind of object from first: for index 0 it is the transaction report wage
     * response, for 1 a RenewCardPaymentFragment, otherwise a NewEPNWageFragment. Swapping first
     * and second gives a ClassCastException at invoke.
     */
    public final Object second;
    public final boolean useFlag;

    public WageCalculationSupplier(boolean z, Object obj, Object obj2, double d, int i) {
        this.index = i;
        this.useFlag = z;
        this.first = obj;
        this.second = obj2;
        this.amount = d;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AccountTransactionReportWageFragment.onTopUpResult$lambda$1(this.useFlag, (AccountTransactionReportWageFragment) this.first, (CalculateTransactionReportWagesResponse) this.second, this.amount);
            case 1:
                return RenewCardPaymentFragment.handleRenewCardWage(this.useFlag, (CalculateRenewCardWagesResponse) this.first, (RenewCardPaymentFragment) this.second, this.amount);
            default:
                return NewEPNWageFragment.handleEpnWage(this.useFlag, (CalculateEpnWageResponse) this.first, (NewEPNWageFragment) this.second, this.amount);
        }
    }
}
