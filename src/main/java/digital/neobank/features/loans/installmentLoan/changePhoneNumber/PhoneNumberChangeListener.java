/*
 * Adapts one of two phone-number fragment handlers to a ValueCallback that takes a Boolean.
 * invoke() casts its argument and passes it with the stored fragment to navigateToNextStepFromRef
 * when caseId is 0, or to PhoneNumberTextWatcher.validatePhoneNumber for any other caseId.
 */
package digital.neobank.features.loans.installmentLoan.changePhoneNumber;

import callbacks.ValueCallback;

public final class PhoneNumberChangeListener implements ValueCallback {

    // Selects which fragment handler invoke() runs.
    public final int caseId;
    public final InstallmentLoanChangePhoneNemberFragment fragment;

    public PhoneNumberChangeListener(InstallmentLoanChangePhoneNemberFragment installmentLoanChangePhoneNemberFragment, int i) {
        this.caseId = i;
        this.fragment = installmentLoanChangePhoneNemberFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return InstallmentLoanChangePhoneNemberFragment.navigateToNextStepFromRef(this.fragment, (Boolean) obj);
            default:
                // Unboxing here throws NullPointerException for a null argument, while case 0
                // passes the Boolean on as is, null included.
                boolean booleanValue = (Boolean) obj;
                return InstallmentLoanChangePhoneNemberFragment.PhoneNumberTextWatcher.validatePhoneNumber(this.fragment, booleanValue);
        }
    }
}
