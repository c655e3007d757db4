/*
 * Routes one callback value to one of two handlers, passing along a target object and a long id
 * captured at construction.
 */
package digital.neobank.features.carServices;

import callbacks.ValueCallback;
import digital.neobank.core.util.BankAccount;
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanConfirmedInquiryFragment;

public final class ResponseDispatcher implements ValueCallback {
    public final int switchId;
    public final Object target;
    /**
     * Forwarded untouched as the middle argument of either handler.
     */
    public final long id;

    public ResponseDispatcher(Object target, long id, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.id = id;
    }

    // target is a CarServicesViewModel for switchId 0, otherwise an InstallmentLoanConfirmedInquiryFragment.
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                return FailureHandlerL.onBillsLoaded((CarServicesViewModel) this.target, this.id, (GetRequestDetailedBillsResponse) obj);
            // Any switchId other than 0 lands here and casts the value to BankAccount.
            default:
                return InstallmentLoanConfirmedInquiryFragment.onAccountSelected((InstallmentLoanConfirmedInquiryFragment) this.target, this.id, (BankAccount) obj);
        }
    }
}
