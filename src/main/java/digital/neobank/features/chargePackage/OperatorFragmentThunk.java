/*
 * Wraps three no-argument actions of the operator-selection fragment: caseId 0 calls
 * onPrePaidSelected, 1 calls onPostPaidSelected, and any other value calls onSubmitClicked, each
 * with the stored fragment.
 */
package digital.neobank.features.chargePackage;

import callbacks.NoArgCallback;

public final class OperatorFragmentThunk implements NoArgCallback {
    public final int caseId;
    public final ChargePackageSelectOperatorFragment fragment;

    public OperatorFragmentThunk(ChargePackageSelectOperatorFragment fragment, int caseId) {
        super();
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ChargePackageSelectOperatorFragment.onPrePaidSelected(this.fragment);
            case 1:
                return ChargePackageSelectOperatorFragment.onPostPaidSelected(this.fragment);
            default:
                return ChargePackageSelectOperatorFragment.onSubmitClicked(this.fragment);
        }
    }
}
