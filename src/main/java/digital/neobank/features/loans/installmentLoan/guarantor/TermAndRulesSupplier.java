/*
 * Adapts a no-argument callback to either the download or the submit handler of the terms and
 * rules fragment, selected by the constructor's index, and returns the handler's result.
 */
package digital.neobank.features.loans.installmentLoan.guarantor;

import callbacks.NoArgCallback;

public final class TermAndRulesSupplier implements NoArgCallback {

    public final InstallmentLoanGuarantorTermAndRulesFragment fragment;
    public final int index;

    public TermAndRulesSupplier(InstallmentLoanGuarantorTermAndRulesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects download; every other value submits.
        switch (index) {
            case 0:
                return InstallmentLoanGuarantorTermAndRulesFragment.onDownloadClick(fragment);
            default:
                return InstallmentLoanGuarantorTermAndRulesFragment.onSubmitClick(fragment);
        }
    }
}
