/*
 * Adapts two int callbacks of InstallmentLoanGuidFragment to ValueCallback; kind 0 picks the first
 * and any other kind picks the second.
 */
package digital.neobank.features.loans.installmentLoan;

import callbacks.ValueCallback;

public final class InstallmentLoanGuidIntCallback implements ValueCallback {
    public final int kind;

    public final InstallmentLoanGuidFragment fragment;

    public InstallmentLoanGuidIntCallback(InstallmentLoanGuidFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Unboxing happens before the switch, so a null value throws NullPointerException and a
        // non-Integer throws ClassCastException for either kind.
        int value = (Integer) object;
        switch (kind) {
            case 0:
                return InstallmentLoanGuidFragment.onViewCreatedFirstCallback(fragment, value);
            default:
                return InstallmentLoanGuidFragment.onViewCreatedSecondCallback(fragment, value);
        }
    }
}
