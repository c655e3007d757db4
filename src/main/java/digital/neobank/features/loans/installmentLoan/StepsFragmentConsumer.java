/*
 * One-argument callback over InstallmentLoanStepsFragment. invoke(obj) casts obj to the response
 * type of the branch picked by classId, passes it with the fragment to a static method and returns
 * that method's result.
 */
package digital.neobank.features.loans.installmentLoan;

import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

public final class StepsFragmentConsumer implements CallbackTypes.ValueCallback {
    public final int classId;
    public final InstallmentLoanStepsFragment fragment;

    public StepsFragmentConsumer(InstallmentLoanStepsFragment installmentLoanStepsFragment, int i) {
        this.classId = i;
        this.fragment = installmentLoanStepsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 takes a LoanInfoResponse, 1 a GetSyncedAdvanceMoneyStepStatusListResponse, 2 a
        // GetLastRequestUserDigitalSignatureResponse, and any other int a GeneralServerError. A
        // mismatched non-null value throws ClassCastException.
        switch (this.classId) {
            case 0:
                return InstallmentLoanStepsFragment.k5(this.fragment, (LoanInfoResponse) obj);
            case 1:
                return InstallmentLoanStepsFragment.l5(this.fragment, (GetSyncedAdvanceMoneyStepStatusListResponse) obj);
            case 2:
                return InstallmentLoanStepsFragment.f5(this.fragment, (GetLastRequestUserDigitalSignatureResponse) obj);
            default:
                return InstallmentLoanStepsFragment.h5(this.fragment, (GeneralServerError) obj);
        }
    }
}
