/*
 * One-argument callback over InstallmentLoanTermsAndRulesFragment. invoke(obj) casts obj, passes
 * it with the fragment to a static method picked by classId and returns that method's result.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.features.advanceMoney.GenerateContractResponse;

public final class TermsAndRulesFragmentConsumer implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InstallmentLoanTermsAndRulesFragment fragment;

    public TermsAndRulesFragmentConsumer(InstallmentLoanTermsAndRulesFragment installmentLoanTermsAndRulesFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanTermsAndRulesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 expects a GenerateContractResponse and any other int expects a Boolean; a mismatched
        // non-null value throws ClassCastException.
        switch (this.classId) {
            case 0:
                return InstallmentLoanTermsAndRulesFragment.e5(this.fragment, (GenerateContractResponse) obj);
            default:
                return InstallmentLoanTermsAndRulesFragment.f5(this.fragment, (Boolean) obj);
        }
    }
}
